package ae.belvatro.libraryuaepass.network;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import yu.m_2;
import yu.n_2;
import yu.o_2;

class AbstractHttpClient$DateDeserializer implements n_2 {
    @Override // yu.n_2
    public final Object deserialize(o_2 result, Type type, m_2 jsonDeserializationContext) throws JsonParseException {
        throw null;
    }
}
