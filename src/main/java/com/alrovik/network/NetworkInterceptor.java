/*
 * OkHttp interceptor that adds a package-name header and the stored header tokens to every
 * outgoing request, then inspects the reply. When the reply carries both x-token and
 * x-refresh-token, the pair is saved so that later requests send them. A 200 reply has its body
 * read in full, passed through EasyAES.decryptString and swapped into a rebuilt response; other
 * codes are returned untouched.
 */
package com.alrovik.network;

import android.util.Log;

import com.alrovik.MyApp;
import com.alrovik.utils.EasyAES;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        try {

            String enc_data = "";
            Request.Builder builder = request.newBuilder();
            // getHeaderTokens may return null, in which case the loop is skipped.
            Map<String,String> headerTokens = MyApp.getInstance().getMyPreferences().getHeaderTokens();
            builder.addHeader("package-name", MyApp.getInstance().getPackageName());
            if(headerTokens!=null){
                for (Map.Entry<String,String> entry : headerTokens.entrySet() ){
                    // header() replaces any same-named header already on the request, unlike the
                    // addHeader call above, which appends.
                    builder.header(entry.getKey(),entry.getValue());
                }
            }

            Response response = chain.proceed(builder.build());
            String xToken = response.header("x-token",null);
            String xRefreshToken = response.header("x-refresh-token",null);

            // Tokens are saved only as a pair; a reply carrying just one of them changes nothing.
            if(xToken!=null && xRefreshToken!=null){
                MyApp.getInstance().getMyPreferences().saveHeaderTokens(xToken,xRefreshToken);
            }

            // successful responses arrive encrypted and are replaced by their decrypted body
            if(response.code()==200){
                // string() consumes the body, so it cannot be read again and must be replaced
                // below.
                enc_data += response.body().string();
                Log.e("enc_dataenc_data","enc_data "+enc_data);
                String stringResponse = EasyAES.decryptString(enc_data);
                // Keeps the original content type while substituting the decrypted text.
                ResponseBody responseBody = ResponseBody.create(response.body().contentType(), stringResponse);

                response = response.newBuilder().body(responseBody).build();
            }

            return response;

        } catch (UnknownHostException e1) {
            // On an unknown host or any other I/O failure, the exception is passed on to the
            // caller.
            e1.printStackTrace();
            throw e1;

        } catch (IOException e1) {
            e1.printStackTrace();
            throw e1;
        }
    }
}
