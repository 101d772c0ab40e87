/*
 * Orders items in one of two ways by action code: action 0 sorts FilterData ascending by
 * getTitulo, and any other value sorts ProdutoData by the date in getAdquirido, newest first. Each
 * compare casts both arguments, so a list holding the wrong type fails with ClassCastException.
 */
package app.callbacks;

import br.talvoria.flamengo.CentralNoticiasActivity;
import br.talvoria.flamengo.LojaActivity;

import data.FilterData;
import data.ProdutoData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public final class ItemComparator implements Comparator {

    public final int action;

    public ItemComparator(int first) {
        action=first;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (action) {
            case 0:
                FilterData filterData1 = (FilterData) obj1;
                FilterData filterData2 = (FilterData) obj2;
                int v1ComparisonOrder = CentralNoticiasActivity.DEFAULT_VALUE;
                return filterData1.getTitulo().compareTo(filterData2.getTitulo());
            default:
                //---------------------ADQUIRIDOS---------------------//
                ProdutoData produtoData1 = (ProdutoData) obj1;
                ProdutoData produtoData2 = (ProdutoData) obj2;
                int v2ComparisonOrder = LojaActivity.defaultValue;
                // A new formatter per call keeps SimpleDateFormat's mutable state unshared between
                // calls; parse reads from the start of the string, so text after the day is
                // ignored.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date obj1Date = new Date();
                Date obj2Date = obj1Date;
                // A failed parse leaves that date at the time of the comparison, so such items
                // sort ahead of past dates.
                try {
                    obj1Date = dateFormat.parse(produtoData1.getAdquirido());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    obj2Date = dateFormat.parse(produtoData2.getAdquirido());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The arguments are compared in reverse, so an item acquired later gives a
                // negative result against an earlier one and sorts first.
                return obj2Date.compareTo(obj1Date);
        }


    }
}
