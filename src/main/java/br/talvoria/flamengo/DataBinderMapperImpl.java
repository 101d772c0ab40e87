/*
 * Adds no bindings of its own; collectDependencies returns a one-element list holding the base
 * adapters' DataBinderMapperImpl.
 */
package br.talvoria.flamengo;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper
{
	static
	{
		new SparseIntArray(0);
	}

	@Override
	public final List collectDependencies()
	{
		ArrayList dependencies = new ArrayList(1);
		dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return dependencies;
	}

}
