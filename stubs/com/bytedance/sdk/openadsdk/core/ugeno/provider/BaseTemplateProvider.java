// Stand-in for the CSJ ad SDK's BaseTemplateProvider (com.bytedance.sdk.openadsdk.core.ugeno.provider):
// the base of the template providers; a subclass gives the template JSON, callers ask through
// getTemplate.
package com.bytedance.sdk.openadsdk.core.ugeno.provider;

import com.bytedance.sdk.openadsdk.core.model.AdMaterial;

public abstract class BaseTemplateProvider {

    protected abstract String getTemplateJson(AdMaterial material, int nativeRenderId, int templateId);

    /** The template JSON for templateId (material and nativeRenderId as the provider reads them). */
    public String getTemplate(AdMaterial material, int nativeRenderId, int templateId) {
        return getTemplateJson(material, nativeRenderId, templateId);
    }
}
