package ae.belvatro.libraryuaepass.network;

import java.util.Date;

import yu.o_2;
import yu.t_2;

class AbstractHttpClient$DateSerializer implements t_2<Date> {
    @Override // yu.t_2
    public final o_2 a(Object value) {
        Date dateToHandle = (Date) value;
        throw null;
    }
}
