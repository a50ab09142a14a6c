/*
 * Gson JsonSerializer bound to java.util.Date, so a GsonBuilder that registers it for Date sends
 * each Date value through serialize to get its JSON element.
 */
package ae.belvatro.libraryuaepass.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

class AbstractHttpClient$DateSerializer implements JsonSerializer<Date> {
    @Override // yu.t_2
    public final JsonElement serialize(Date value, Type typeOfSrc, JsonSerializationContext context) {
        Date dateToHandle = (Date) value;
        throw null;
    }
}
