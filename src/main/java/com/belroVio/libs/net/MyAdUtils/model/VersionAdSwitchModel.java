/*
 * Posts a VersionAdSwitchApi request for one application id and version code, built from the
 * inherited listener and rxObject and sent through the shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.VersionAdSwitchApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class VersionAdSwitchModel extends BaseModel {

    public VersionAdSwitchModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void getVersionAdSwitch(String app_application_id, String version_code) {
        VersionAdSwitchApi api = new VersionAdSwitchApi(mOnHttpListener, rxObject);
        // This inline base URL must be changed together with the other models' copies.
        api.setBaseUrl("https://www.api-host.example/v1/");
        api.setApp_application_id(app_application_id);
        api.setVersion_code(version_code);

        HttpManager.getInstance().postAction(api);

    }

}
