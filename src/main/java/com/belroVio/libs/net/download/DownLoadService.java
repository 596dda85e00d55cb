/*
 * Retrofit interface that fetches any absolute URL as a streamed ResponseBody rather than
 * buffering it whole.
 */
package com.belroVio.libs.net.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

}
