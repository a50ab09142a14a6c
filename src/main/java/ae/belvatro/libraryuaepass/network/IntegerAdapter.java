package ae.belvatro.libraryuaepass.network;

import com.google.gson.JsonSyntaxException;

import ev.b_2;

import java.io.IOException;

import yu.y_2;

public final class IntegerAdapter extends y_2<Integer> {
    @Override // yu.y_2
    public final void write(b_2 jsonWriter, Integer integer) throws IOException {
        Integer integer2 = integer;
        if (integer2 == null) {
            jsonWriter.q();
        } else {
            jsonWriter.y(integer2);
        }
    }

    @Override // yu.y_2
    public final Integer read(ev.a_2 jsonReader) throws IOException {
        // A JSON null is consumed and mapped to null.
        if (jsonReader.Z() != 9) {
            try {
                // Read as text, so a quoted "12" parses like 12. An empty string gives null, and
                // text such as "12.5" or "x" throws JsonSyntaxException.
                String value = jsonReader.V();
                if (!"".equals(value)) {
                    return Integer.valueOf(value);
                }
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        } else {
            jsonReader.M();
        }
        return null;
    }
}
