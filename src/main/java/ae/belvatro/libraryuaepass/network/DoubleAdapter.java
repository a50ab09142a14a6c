package ae.belvatro.libraryuaepass.network;

import com.google.gson.JsonSyntaxException;

import ev.b_2;

import java.io.IOException;

import yu.y_2;

public final class DoubleAdapter extends y_2<Double> {
    @Override // yu.y_2
    public final void write(b_2 jsonWriter, Double double1) throws IOException {
        Double double2 = double1;
        if (double2 == null) {
            jsonWriter.q();
        } else {
            jsonWriter.y(double2);
        }
    }

    @Override // yu.y_2
    public final Double read(ev.a_2 jsonReader) throws IOException {
        // A JSON null is consumed and mapped to null.
        if (jsonReader.Z() != 9) {
            try {
                // Read as text, so a quoted "1e3" parses to 1000.0. An empty string gives null,
                // and non-numeric text throws JsonSyntaxException.
                String value = jsonReader.V();
                if (!"".equals(value)) {
                    return Double.valueOf(value);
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
