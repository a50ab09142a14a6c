/*
 * Gson adapter for Boolean that writes plain JSON booleans or null, and reads booleans leniently
 * from booleans, numbers, strings or null.
 */
package ae.belvatro.libraryuaepass.network;

import androidx.datastore.preferences.protobuf.q0_2;

import enums.IntEnums;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class BooleanAdapter extends TypeAdapter<Boolean> {
    @Override // yu.y_2
    public final void write(JsonWriter jsonWriter, Boolean bool) throws IOException {
        Boolean bool2 = bool;
        if (bool2 == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(bool2);
        }
    }

    @Override // yu.y_2
    public final Boolean read(JsonReader jsonReader) throws IOException {
        int token = (jsonReader.peek().ordinal() + 1);
        int ordinal = IntEnums.ordinal(token);
        // Code 6 reads an int, so 0 is false and 3 is true. Code 5 reads a string where only
        // exactly "1" is true, so "true" gives false. Code 7 reads a JSON boolean, code 8 consumes
        // a null and returns null, and any other code throws IllegalStateException.
        if (ordinal != 5 && ordinal != 6) {
            if (ordinal == 7) {
                return Boolean.valueOf(jsonReader.nextBoolean());
            }
            if (ordinal == 8) {
                jsonReader.nextNull();
                return null;
            }
            throw new IllegalStateException("Expected BOOLEAN or NUMBER but was ".concat(q0_2.h(token)));
        }
        if (ordinal != 6) {
            return Boolean.valueOf("1".equals(jsonReader.nextString()));
        }
        return Boolean.valueOf(jsonReader.nextInt() != 0);
    }
}
