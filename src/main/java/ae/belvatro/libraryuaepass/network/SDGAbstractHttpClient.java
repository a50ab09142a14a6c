package ae.belvatro.libraryuaepass.network;

import android.util.Log;

import com.google.gson.JsonParseException;

import ev.b_2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import yu.i_2;
import yu.j_2;
import yu.m_2;
import yu.n_2;
import yu.o_2;
import yu.y_2;
import yu.z_2;

public abstract class SDGAbstractHttpClient {
    /**
     * Static, so each new client overwrites the base URL seen by every instance.
     */
    public static String baseUrl;
    /**
     * These shared instances are registered both on the client Gson and on the Gson that
     * ListAdapter builds for each call.
     */
    public static final BooleanAdapter booleanAdapter = new BooleanAdapter();
    public static final DoubleAdapter doubleAdapter = new DoubleAdapter();
    public static final IntegerAdapter integerAdapter = new IntegerAdapter();
    public Retrofit retrofit = null;

    public final class ArrayAdapterFactory implements z_2 {
        public final String TAG = ArrayAdapterFactory.class.getName();

        @Override // yu.z_2
        public <T> y_2<T> create(i_2 gson, dv.a_2<T> type) {
            try {
                // Only List and ArrayList get ListAdapter. Returning null lets Gson try the next
                // factory for every other type.
                if (type.getRawType() == List.class || type.getRawType() == ArrayList.class) {
                    // Needs a parameterized type whose argument is a plain Class. A raw List or a
                    // nested generic such as List<List<X>> fails the cast and falls back to null.
                    return new ListAdapter((Class) ((ParameterizedType) type.getType()).getActualTypeArguments()[0]);
                }
                return null;
            } catch (Exception e) {
                Log.d(this.TAG, e.getMessage());
                return null;
            }
        }
    }

    public SDGAbstractHttpClient(String urlString) {
        // An empty URL throws, and a null URL fails earlier with NullPointerException on
        // isEmpty().
        if (!urlString.isEmpty()) {
            baseUrl = urlString;
            AuthInterceptor authInterceptor = new AuthInterceptor();
            // Allows 1 minute to connect and 2 minutes for each read.
            OkHttpClient build = new OkHttpClient.Builder().addInterceptor(authInterceptor).connectTimeout(1L, TimeUnit.MINUTES).readTimeout(2L, TimeUnit.MINUTES).build();
            j_2 gsonBuilder = new j_2();
            gsonBuilder.e.add(new ArrayAdapterFactory());
            // Boxed and primitive types are registered separately because Gson looks up adapters
            // by exact type.
            gsonBuilder.b(doubleAdapter, Double.TYPE);
            gsonBuilder.b(doubleAdapter, Double.class);
            gsonBuilder.b(integerAdapter, Integer.TYPE);
            gsonBuilder.b(integerAdapter, Integer.class);
            gsonBuilder.b(booleanAdapter, Boolean.class);
            gsonBuilder.b(booleanAdapter, Boolean.TYPE);
            gsonBuilder.b(new DateDeserializer(), Date.class);
            gsonBuilder.k = true;
            gsonBuilder.g = true;
            // Retrofit tries converters in order, so the scalars converter handles String and
            // primitive bodies before Gson sees them.
            this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(build).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gsonBuilder.a())).build();
            return;
        }
        throw new RuntimeException("baseURL can not be empty");
    }

    public final class ListAdapter<T> extends y_2<List<T>> {
        public final Class<T> elementType_;

        public ListAdapter(Class<T> name) {
            this.elementType_ = name;
        }

        @Override // yu.y_2
        public void write(b_2 out, List<T> value) throws IOException {
            // A new Gson is built on every write and read with the same registrations as the
            // constructor, so any change there must be repeated in all three places.
            j_2 gsonBuilder = new j_2();
            gsonBuilder.e.add(new ArrayAdapterFactory());
            gsonBuilder.k = true;
            gsonBuilder.g = true;
            gsonBuilder.b(SDGAbstractHttpClient.doubleAdapter, Double.TYPE);
            gsonBuilder.b(SDGAbstractHttpClient.doubleAdapter, Double.class);
            gsonBuilder.b(SDGAbstractHttpClient.integerAdapter, Integer.TYPE);
            gsonBuilder.b(SDGAbstractHttpClient.integerAdapter, Integer.class);
            gsonBuilder.b(SDGAbstractHttpClient.booleanAdapter, Boolean.class);
            gsonBuilder.b(SDGAbstractHttpClient.booleanAdapter, Boolean.TYPE);
            gsonBuilder.b(new DateDeserializer(), Date.class);
            i_2 baseFactoryBuilder = gsonBuilder.a();
            out.b();
            for (T item : value) {
                // Each element is written by its runtime class, so subclasses keep their own
                // fields.
                baseFactoryBuilder.j(item, item.getClass(), out);
            }
            out.h();
        }

        @Override // yu.y_2
        public List<T> read(ev.a_2 in) throws IOException {
            Object instance;
            List arrayList = new ArrayList();
            j_2 gsonBuilder = new j_2();
            gsonBuilder.e.add(new ArrayAdapterFactory());
            gsonBuilder.k = true;
            gsonBuilder.g = true;
            gsonBuilder.b(SDGAbstractHttpClient.doubleAdapter, Double.TYPE);
            gsonBuilder.b(SDGAbstractHttpClient.doubleAdapter, Double.class);
            gsonBuilder.b(SDGAbstractHttpClient.integerAdapter, Integer.TYPE);
            gsonBuilder.b(SDGAbstractHttpClient.integerAdapter, Integer.class);
            gsonBuilder.b(SDGAbstractHttpClient.booleanAdapter, Boolean.class);
            gsonBuilder.b(SDGAbstractHttpClient.booleanAdapter, Boolean.TYPE);
            gsonBuilder.b(new DateDeserializer(), Date.class);
            i_2 baseFactoryBuilder = gsonBuilder.a();
            int token = in.Z();
            // Single values (string, number, boolean) and objects become a one-element list
            if (token != 6 && token != 7 && token != 8) {
                // An object yields a one-element list, while an array is read element by element
                // until its end.
                if (token == 3) {
                    arrayList.add(baseFactoryBuilder.b(in, dv.a_2.get((Type) this.elementType_)));
                } else if (token == 1) {
                    in.a();
                    while (in.s()) {
                        arrayList.add(baseFactoryBuilder.b(in, dv.a_2.get((Type) this.elementType_)));
                    }
                    in.h();
                }
                // Any other token, including a JSON null, gives an empty list.
                return arrayList;
            }
            // For example, the string "a" read for List<String> becomes ["a"].
            instance = baseFactoryBuilder.b(in, dv.a_2.get((Type) this.elementType_));
            arrayList.add(instance);
            return arrayList;
        }
    }

    public class DateDeserializer implements n_2<Date> {
        @Override // yu.n_2
        public final Date deserialize(o_2 result, Type typeOfT, m_2 context) throws JsonParseException {
            return null;
        }
    }
}
