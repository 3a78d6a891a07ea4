package az.skat.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app. Its base URL is read once, when the client is first
 * built, from the system property "skat.api.url" (it must end with "/"), defaulting to the
 * production host https://app.skat.example/api/. Runs and tests set the property to a backend on
 * this machine before the first request; later changes are not seen by the cached client.
 */
public class RetrofitInstance {

    public static final String BASE_URL_PROPERTY = "skat.api.url";
    public static final String DEFAULT_BASE_URL = "https://app.skat.example/api/";

    private static ApiService api;

    private RetrofitInstance() {
    }

    public static ApiService getInstanceApi() {
        if (api == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    // Callbacks run on the main thread, as Retrofit does on Android by itself.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            api = retrofit.create(ApiService.class);
        }
        return api;
    }
}
