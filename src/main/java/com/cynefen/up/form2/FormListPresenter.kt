/*
 * Serves as both the adapter and the presenter for an expandable list of forms. It turns
 * completeForms and blankForms into header, form and instance rows and reacts to clicks from the
 * view holders. rebuildItems appends group nodes to items and redraws the whole list, while
 * onInstanceCreated2, deleteInstance and onInstanceEdited patch one group in place and post an
 * EventBus string. Deleting takes two steps: onInstanceRemoved stores the instance and asks the
 * view to confirm, then confirmDeleteInstance calls the service and passes the returned form to
 * deleteInstance. selectedFormId records the expanded group so a rebuild can mark it again.
 */
package com.cynefen.up.form2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.entity.form.Form
import com.cynefen.up.data.entity.form.FormInstance
import com.cynefen.up.data.response.FormInstanceResponse
import com.cynefen.up.data.source.FormService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import org.greenrobot.eventbus.EventBus
import rx.functions.Action1

abstract class FormListPresenter(data: MutableList<FormNode> = ArrayList(), private val context: Context, private val view: FormListContract.FormListView, private val formService: FormService, private val lifeCycleProvider: LifecycleProvider)
: ExpandableRecyclerAdapter<FormNode, ListItem, FormViewHolder, ListItemViewHolder>(data), FormListContract.FormListPresenter {

    /**
     * Same list object passed to the superclass constructor, so every add, remove or code change
     * here alters the adapter's parent list before the matching notify call.
     */
    private val items: MutableList<FormNode> = data
    /**
     * Set by toggleItem when a group with children expands, cleared when any group collapses, and
     * read by rebuildItems.
     */
    private var selectedFormId: String? = null
    private var currentForm: Form? = null
    /**
     * Written by onInstanceRemoved and read by confirmDeleteInstance, so a confirmation must
     * follow a long press on an instance row.
     */
    private var currentInstance: FormInstance? = null
    /**
     * Filled outside this class and read by rebuildItems; each list gets a header node only when
     * it is non-empty.
     */
    val completeForms: MutableList<Form> = ArrayList()
    val blankForms: MutableList<Form> = ArrayList()

    override fun getParentViewType(position: Int): Int {
        // The node's code doubles as its view type, so it picks the holder in
        // onCreateParentViewHolder.
        return items[position].code
    }

    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
        // Child rows use their own type field; every child built in this class uses 25930.
        return items[groupPosition].children[childPosition].type
    }

    // Only form instance rows are children; every other code is a group
    override fun isParentViewType(groupCode: Int): Boolean {
        return groupCode != 25930
    }

    override fun onBindParentViewHolder(holder: FormViewHolder, groupPosition: Int, data: FormNode) {
        holder.bind(data)
    }

    override fun onBindChildViewHolder(holder: ListItemViewHolder, groupPosition: Int, childPosition: Int, data: ListItem) {
        holder.bind(data)
    }

    override fun onCreateParentViewHolder(parent: ViewGroup, groupCode: Int): FormViewHolder {
        return when (groupCode) {
            // Plain form rows get a holder whose click opens the form; 10539 groups below reuse
            // the same layout with a holder that has no click handler.
            10534 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_form_class, parent, false)
                val holder = FormClassViewHolder(v, this)
                holder
            }
            10539 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_form_class, parent, false)
                val holder = ExpandableFormViewHolder(v, this)
                holder
            }
            // rebuildItems puts 2566 before the completeForms rows and 2788 before the blankForms
            // rows.
            2566 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_complete_and_partial_forms_header, parent, false)
                val holder = FormHeaderViewHolder(v)
                holder
            }
            2788 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_blank_forms_header, parent, false)
                val holder = FormHeaderViewHolder(v)
                holder
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_divider_1, parent, false)
                val holder = FormHeaderViewHolder(v)
                holder
            }
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, childCode: Int): ListItemViewHolder {
        // Every child code, including unknown ones, gets a FormInstanceViewHolder with the same
        // layout.
        when (childCode) {
            25930 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_form_instance, parent, false)
                val holder = FormInstanceViewHolder(v, this)
                return holder
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_form_instance, parent, false)
                val holder = FormInstanceViewHolder(v, this)
                return holder
            }
        }
    }

    open fun start() {
        // The listener that records selectedFormId is registered only here, so start must run
        // before expansions are tracked.
        setLoading(false)
        // Remember the expanded group so it can be expanded again after the list is rebuilt
        setExpandCollapseListener(object : ExpandableRecyclerAdapter.ExpandCollapseListener {
            override fun onParentExpanded(groupPosition: Int) {
                // Expanding a group goes through toggleItem, which collapses the others first.
                toggleItem(groupPosition)
            }

            override fun onParentCollapsed(groupPosition: Int) {
                selectedFormId = null
            }

        })
    }

    override fun openInstance(form: Form) {
        // Zero instances opens a blank form by form id, exactly one opens that instance for
        // editing, and two or more do nothing here.
        if (form.instances.size == 0) {
            form.id?.let { view.openCreateForm(it) }
        }
        if (form.instances.size == 1) {
            form.instances[0].id?.let { view.openEditForm(it) }
        }
    }

    override fun onInstanceCreated(form: Form, instance: FormInstance) {
        // A null id marks the trailing add row, so tapping it creates a new instance, while a
        // saved instance opens for editing.
        if (instance.id == null) {
            form.id?.let { view.openCreateForm(it) }
        } else {
            instance.id?.let { view.openEditForm(it) }
        }
    }

    override fun onInstanceRemoved(form: Form, instance: FormInstance) {
        this.currentForm = form
        this.currentInstance = instance
        // An instance without a title shows an empty string in the dialog rather than null.
        this.view.confirmDelete(instance.title ?: "")
    }

    abstract fun setLoading(loading: Boolean);

    /**
     * loadItems and loadForms only delegate to the subclass's setLoading.
     */
    fun loadItems(isRefresh: Boolean) = setLoading(isRefresh)

    override fun loadForms() {
        setLoading(true)
    }

    override fun confirmDeleteInstance() {
        view.setLoading(true)
        // The id comes from the instance stored by onInstanceRemoved; the request runs on the IO
        // scheduler, delivers on the main thread and is tied to lifeCycleProvider.
        currentInstance?.id?.let { id ->
            formService.deleteFormInstance(id).subscribeOnIo().observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe(object : Action1<FormInstanceResponse> {
                        override fun call(response: FormInstanceResponse) {
                            view.setLoading(false)
                            val form = response.form
                            // When the response carries no form, the list is left as it is.
                            if (form != null) {
                                deleteInstance(form, id)
                            }
                        }

                    }, object : Action1<Throwable> {

                override fun call(t: Throwable) {
                    view.setLoading(false)
                    // process turns the error into a message using context, which is then shown as
                    // a toast.
                    val errorMsg = t.process(context)
                    view.toastMessage(errorMsg)
                }

            })
        }
    }


    override fun onInstanceCreated2(form: Form?, instance: FormInstance?) {
        // Listeners receive only this string; a null form or instance falls back to
        // setLoading(true) instead of patching the list.
        EventBus.getDefault().post("FORM_CREATED_EVENT")
        if (form == null || instance == null) {
            setLoading(true)
        } else {
            val groupPosition = indexOfForm(form)
            // The group is found by form id; the passed form only supplies the new hint, while the
            // node's own Form receives the instance.
            val groupItem = items[groupPosition]
            groupItem.form.hint = form.hint
            groupItem.form.instances.add(instance)
            // Forms that are not multiple keep no child rows, so only the group row is redrawn.
            if (groupItem.form.multiple) {
                if (groupItem.code == 10539) {
                    // Insert the new instance right before the trailing "add new" row
                    val pos = groupItem.children.indexOfFirst { (it.primary as FormInstance).id == null }
                    // For children [A, B, add], pos is 2, giving [A, B, new, add].
                    groupItem.children.add(pos, ListItem(25930, instance, groupItem.form))
                    notifyChildInserted(groupPosition, pos)
                    notifyParentChanged(groupPosition)
                } else {
                    // A plain row becomes an expandable group: for example a form that just got
                    // its first instance ends with children [new, add], two inserts are reported,
                    // and toggleItem then expands it.
                    groupItem.code = 10539
                    val instances = groupItem.form.instances.map { ListItem(25930, it, groupItem.form) }.toMutableList()
                    // The trailing add row holds an empty FormInstance tied to the form passed in.
                    instances.add(ListItem(25930, FormInstance(), form))
                    groupItem.children = instances
                    notifyChildRangeInserted(groupPosition, 0, instances.size)
                    notifyParentChanged(groupPosition)
                    toggleItem(groupPosition)
                }
            } else {
                notifyParentChanged(groupPosition)
            }
        }
    }

    override fun deleteInstance(form: Form?, instanceId: String) {
        EventBus.getDefault().post("FORM_DELETE_EVENT")
        // As in onInstanceCreated2, a missing form triggers setLoading(true) instead of a local
        // update.
        if (form == null) {
            setLoading(true)
            return
        } else {
            val groupPosition = indexOfForm(form)
            val groupItem = items[groupPosition]
            groupItem.form.hint = form.hint
            // The instance is removed by id from the node's own Form before the child rows are
            // adjusted.
            val instPosition = groupItem.form.instances.indexOfFirst { it.id == instanceId }
            groupItem.form.instances.removeAt(instPosition)
            if (groupItem.form.multiple) {
                if (groupItem.code == 10539) {
                    // More than two children means at least two instances plus the add row, e.g.
                    // [A, B, add] loses A and becomes [B, add].
                    if (groupItem.children.size > 2) {
                        val pos = groupItem.children.indexOfFirst { (it.primary as FormInstance).id == instanceId }
                        groupItem.children.removeAt(pos)
                        notifyChildRemoved(groupPosition, pos)
                        notifyParentChanged(groupPosition)
                    } else {
                        // Only the "add new" row would be left, so fall back to a plain form row
                        groupItem.code = 10534
                        groupItem.children.clear()
                        // Two rows are reported removed: the last instance and the add row.
                        notifyChildRangeRemoved(groupPosition, 0, 2)
                        notifyParentChanged(groupPosition)
                    }
                } else {
                    // A multiple form without code 10539 has no child rows shown, so clearing only
                    // resets the node.
                    groupItem.children.clear()
                    notifyParentChanged(groupPosition)
                }
            } else {
                notifyParentChanged(groupPosition)
            }
        }
    }

    override fun onInstanceEdited(form: Form?, instance: FormInstance?) {
        EventBus.getDefault().post("FORM_EDITED_EVENT")
        if (form == null || instance == null) {
            setLoading(true)
            return
        }

        val groupPosition = indexOfForm(form)
        val groupItem = items[groupPosition]
        groupItem.form.hint = form.hint
        // For 10539 groups this index also matches the child position, since children follow
        // form.instances order with the add row last.
        val instPosition = groupItem.form.instances.indexOfFirst { it.id == instance.id }
        groupItem.form.instances[instPosition].title = instance.title
        groupItem.form.instances[instPosition].hint = instance.hint
        notifyParentChanged(groupPosition)
        notifyChildChanged(groupPosition, instPosition)
    }

    open fun rebuildItems() {
        // Nodes are appended in this order: complete header, complete forms, blank header, blank
        // forms.
        if (completeForms.size > 0) {
            items.add(FormNode(2566))
        }
        for (form in completeForms) {
            // A multiple form with at least one instance becomes a 10539 group with one row per
            // instance plus an add row holding an empty FormInstance; any other form becomes a
            // 10534 row without children. With two instances the group gets three children.
            if (form.multiple && form.instances.size > 0) {
                val children = ArrayList(form.instances.map { ListItem(25930, it, form) }).toMutableList()
                children.add(ListItem(25930, FormInstance(), form))
                val groupItem = FormNode(10539, form, children = children)
                items.add(groupItem)
            } else {
                val groupItem = FormNode(10534, form)
                items.add(groupItem)
            }
        }

        if (blankForms.size > 0) {
            items.add(FormNode(2788))
        }
        for (form in blankForms) {
            if (form.multiple && form.instances.size > 0) {
                val children = ArrayList(form.instances.map { ListItem(25930, it, form) }).toMutableList()
                children.add(ListItem(25930, FormInstance(), form))
                val groupItem = FormNode(10539, form, children = children)
                items.add(groupItem)
            } else {
                val groupItem = FormNode(10534, form)
                items.add(groupItem)
            }
        }

        // Restore the group that was expanded before the rebuild
        if (selectedFormId != null) {
            // Only 10539 groups are matched, as only they have children to expand.
            val item = items.firstOrNull { it.code == 10539 && (it.data as Form).id == selectedFormId }
            if (item != null) {
                item.flag = true
            }
        }

        // The whole list is redrawn once after appending rather than through individual insert
        // notifications.
        notifyParentDataSetChanged(false)
    }

    private fun toggleItem(groupPosition: Int) {
        // Groups without children are ignored, so selectedFormId only names a form whose group has
        // rows to show.
        if (items[groupPosition].hasChildren()) {
            val groupItem = items[groupPosition].data as Form
            selectedFormId = groupItem.id
            // Collapsing everything first leaves just this group open after the call.
            collapseAllParents()
            expandParent(items[groupPosition])
        }
    }

    private fun indexOfForm(form: Form): Int {
        // Returns the first node whose isTerminal is true and whose form id equals the given
        // form's id.
        return items.indexOfFirst { it is FormNode && it.isTerminal && it.form.id == form.id }
    }
}
