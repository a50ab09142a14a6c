/*
 * Data binding mapper that chains four module mappers through collectDependencies: the health and
 * vcp mappers, the androidx base adapters mapper and the phframework mapper. The health and vcp
 * mappers list the base adapters mapper again, so it is reachable by several paths.
 */
package ae.torvevik.pura;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new ae.torvevik.health.DataBinderMapperImpl());
        arrayList.add(new ae.torvevik.vcp.DataBinderMapperImpl());
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calmerex.phframework.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        new SparseIntArray(0);
    }
}
