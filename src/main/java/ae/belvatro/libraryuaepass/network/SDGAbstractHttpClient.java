/*
 * Builds a Retrofit instance whose JSON conversion tolerates loosely typed server data. The
 * constructor combines an OkHttp client carrying an AuthInterceptor with a GsonBuilder. That
 * builder routes Double, Integer and Boolean, boxed and primitive, through the shared lenient
 * adapters, and routes list types through ArrayAdapterFactory. ListAdapter parses list elements
 * with a fresh Gson configured the same way, so values inside lists get the same treatment.
 */
package ae.belvatro.libraryuaepass.network;

import android.util.Log;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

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

public abstract class SDGAbstractHttpClient {
    /**
     * Static, so it is shared by every instance, and each successful construction overwrites it
     * with the latest URL.
     */
    public static String baseUrl;
    public static final BooleanAdapter booleanAdapter = new BooleanAdapter();
    public static final DoubleAdapter doubleAdapter = new DoubleAdapter();
    public static final IntegerAdapter integerAdapter = new IntegerAdapter();
    public Retrofit retrofit = null;

    /**
     * Tells Gson to use ListAdapter for types whose raw class is List or ArrayList; returning null
     * from create makes Gson fall back to its other adapters.
     */
    public final class ArrayAdapterFactory implements TypeAdapterFactory {
        public final String TAG = ArrayAdapterFactory.class.getName();

        @Override // yu.z_2
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            try {
                if (type.getRawType() == List.class || type.getRawType() == ArrayList.class) {
                    // This only works when the element type is a plain Class. A raw List is not a
                    // ParameterizedType, and List<List<String>> has a ParameterizedType argument,
                    // so in both cases the cast throws. The catch then logs it and Gson's default
                    // collection handling applies.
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
        // A null URL throws NullPointerException here, and an empty one reaches the
        // RuntimeException below; nothing is built in either case.
        if (!urlString.isEmpty()) {
            baseUrl = urlString;
            AuthInterceptor authInterceptor = new AuthInterceptor();
            // Connections may take up to one minute to open and up to two minutes between reads
            // before OkHttp fails the call.
            OkHttpClient build = new OkHttpClient.Builder().addInterceptor(authInterceptor).connectTimeout(1L, TimeUnit.MINUTES).readTimeout(2L, TimeUnit.MINUTES).build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new ArrayAdapterFactory());
            // Each type is registered for both the primitive and the boxed class, so double fields
            // and Double fields are read the same way.
            gsonBuilder.registerTypeAdapter(Double.TYPE, doubleAdapter);
            gsonBuilder.registerTypeAdapter(Double.class, doubleAdapter);
            gsonBuilder.registerTypeAdapter(Integer.TYPE, integerAdapter);
            gsonBuilder.registerTypeAdapter(Integer.class, integerAdapter);
            gsonBuilder.registerTypeAdapter(Boolean.class, booleanAdapter);
            gsonBuilder.registerTypeAdapter(Boolean.TYPE, booleanAdapter);
            // Registered as a deserializer only, so Date values are still written by Gson's
            // default serialization.
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            gsonBuilder.enableComplexMapKeySerialization();
            // Null fields are written as JSON null instead of being left out of the output.
            gsonBuilder.serializeNulls();
            // Retrofit tries converter factories in the order added, so the scalars converter
            // handles String and primitive bodies before Gson sees them.
            this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(build).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())).build();
            return;
        }
        throw new RuntimeException("baseURL can not be empty");
    }

    /**
     * Reads a JSON list of elementType_ values while accepting a lone value or null in place of an
     * array, and writes each element by its runtime class.
     */
    public final class ListAdapter<T> extends TypeAdapter<List<T>> {
        public final Class<T> elementType_;

        public ListAdapter(Class<T> name) {
            this.elementType_ = name;
        }

        @Override // yu.y_2
        public void write(JsonWriter out, List<T> value) throws IOException {
            // A new Gson with the constructor's settings is built on every call and used for the
            // elements.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new ArrayAdapterFactory());
            gsonBuilder.enableComplexMapKeySerialization();
            gsonBuilder.serializeNulls();
            gsonBuilder.registerTypeAdapter(Double.TYPE, SDGAbstractHttpClient.doubleAdapter);
            gsonBuilder.registerTypeAdapter(Double.class, SDGAbstractHttpClient.doubleAdapter);
            gsonBuilder.registerTypeAdapter(Integer.TYPE, SDGAbstractHttpClient.integerAdapter);
            gsonBuilder.registerTypeAdapter(Integer.class, SDGAbstractHttpClient.integerAdapter);
            gsonBuilder.registerTypeAdapter(Boolean.class, SDGAbstractHttpClient.booleanAdapter);
            gsonBuilder.registerTypeAdapter(Boolean.TYPE, SDGAbstractHttpClient.booleanAdapter);
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            Gson baseFactoryBuilder = gsonBuilder.create();
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (T item : value) {
                if (item == null) {
                    out.nullValue();
                    continue;
                }
                // Passing item.getClass() instead of elementType_ also writes the fields that
                // subclasses add.
                baseFactoryBuilder.toJson(item, item.getClass(), out);
            }
            out.endArray();
        }

        @Override // yu.y_2
        public List<T> read(JsonReader in) throws IOException {
            Object instance;
            List arrayList = new ArrayList();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new ArrayAdapterFactory());
            gsonBuilder.enableComplexMapKeySerialization();
            gsonBuilder.serializeNulls();
            gsonBuilder.registerTypeAdapter(Double.TYPE, SDGAbstractHttpClient.doubleAdapter);
            gsonBuilder.registerTypeAdapter(Double.class, SDGAbstractHttpClient.doubleAdapter);
            gsonBuilder.registerTypeAdapter(Integer.TYPE, SDGAbstractHttpClient.integerAdapter);
            gsonBuilder.registerTypeAdapter(Integer.class, SDGAbstractHttpClient.integerAdapter);
            gsonBuilder.registerTypeAdapter(Boolean.class, SDGAbstractHttpClient.booleanAdapter);
            gsonBuilder.registerTypeAdapter(Boolean.TYPE, SDGAbstractHttpClient.booleanAdapter);
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            Gson baseFactoryBuilder = gsonBuilder.create();
            int token = in.peek().ordinal() + 1;
            // Single values (string, number, boolean) and objects become a one-element list
            if (token != 6 && token != 7 && token != 8) {
                // Value 3 is BEGIN_OBJECT, which gives a one-element list. Value 1 is BEGIN_ARRAY,
                // whose elements are parsed in turn, so [1,2] gives two elements. Value 9 is NULL,
                // consumed to give an empty list, not null. Any other token returns an empty list
                // without being consumed.
                if (token == 3) {
                    arrayList.add(baseFactoryBuilder.fromJson(in, TypeToken.get((Type) this.elementType_)));
                } else if (token == 1) {
                    in.beginArray();
                    while (in.hasNext()) {
                        arrayList.add(baseFactoryBuilder.fromJson(in, TypeToken.get((Type) this.elementType_)));
                    }
                    in.endArray();
                } else if (token == 9) {
                    in.nextNull();
                }
                return arrayList;
            }
            instance = baseFactoryBuilder.fromJson(in, TypeToken.get((Type) this.elementType_));
            arrayList.add(instance);
            return arrayList;
        }
    }

    public class DateDeserializer implements JsonDeserializer<Date> {
        @Override // yu.n_2
        public final Date deserialize(JsonElement result, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return null;
        }
    }
}
