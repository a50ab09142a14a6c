/*
 * Raw Gson JsonDeserializer: with no type argument, deserialize returns Object, and a GsonBuilder
 * can register it for whichever Type it should build from JSON elements.
 */
package ae.belvatro.libraryuaepass.network;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

class AbstractHttpClient$DateDeserializer implements JsonDeserializer {
    @Override // yu.n_2
    public final Object deserialize(JsonElement result, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        throw null;
    }
}
