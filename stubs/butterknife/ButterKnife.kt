// Stand-in for KotterKnife (butterknife.ButterKnifeKt): bindView on an Activity, a support Fragment, a Dialog or a
// RecyclerView.ViewHolder gives a read-only delegate that finds the view by id on its first read and keeps it.
package butterknife

import android.app.Activity
import android.app.Dialog
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = ViewById(id) { findViewById<View>(id) }

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = ViewById(id) { findViewById<View>(id) }

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = ViewById(id) { view?.findViewById<View>(id) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        ViewById(id) { itemView.findViewById<View>(id) }

private class ViewById<R, V : View>(private val id: Int, private val find: R.() -> View?) : ReadOnlyProperty<R, V> {
    private var view: V? = null

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        view?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val found = thisRef.find() as V?
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        view = found
        return found
    }
}
