/*
 * Gson adapter for Double that writes numbers or null, and reads from JSON numbers, numeric
 * strings or null.
 */
package ae.belvatro.libraryuaepass.network;

import com.google.gson.JsonSyntaxException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleAdapter extends TypeAdapter<Double> {
    @Override // yu.y_2
    public final void write(JsonWriter jsonWriter, Double double1) throws IOException {
        Double double2 = double1;
        if (double2 == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(double2);
        }
    }

    @Override // yu.y_2
    public final Double read(JsonReader jsonReader) throws IOException {
        // Ordinal plus one equals 9 only for JsonToken.NULL, which is consumed and yields null.
        // Other tokens go through nextString, so 2.5 and "2.5" both give 2.5, an empty string
        // gives null, and "abc" becomes a JsonSyntaxException.
        if ((jsonReader.peek().ordinal() + 1) != 9) {
            try {
                String value = jsonReader.nextString();
                if (!"".equals(value)) {
                    return Double.valueOf(value);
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
