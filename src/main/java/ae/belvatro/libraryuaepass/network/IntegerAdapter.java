/*
 * Gson adapter for Integer that writes numbers or null, and reads from JSON numbers, numeric
 * strings or null.
 */
package ae.belvatro.libraryuaepass.network;

import com.google.gson.JsonSyntaxException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerAdapter extends TypeAdapter<Integer> {
    @Override // yu.y_2
    public final void write(JsonWriter jsonWriter, Integer integer) throws IOException {
        Integer integer2 = integer;
        if (integer2 == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(integer2);
        }
    }

    @Override // yu.y_2
    public final Integer read(JsonReader jsonReader) throws IOException {
        // Value 9 is JsonToken.NULL, which is consumed and yields null. Otherwise the token's text
        // is parsed: 7 and "7" give 7 and an empty string gives null, while 7.0 or "x" raise
        // NumberFormatException, rethrown as JsonSyntaxException.
        if ((jsonReader.peek().ordinal() + 1) != 9) {
            try {
                String value = jsonReader.nextString();
                if (!"".equals(value)) {
                    return Integer.valueOf(value);
                }
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        } else {
            jsonReader.nextNull();
        }
        return null;
    }
}
