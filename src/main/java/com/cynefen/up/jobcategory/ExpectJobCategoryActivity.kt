/*
 * Shows the user's expected job categories as a tree, with each top-level entry drawn as a header
 * and its descendants below it, and lets the user remove an entry or open a separate edit screen.
 * The presenter comes from a Kodein module built in initModules; screen events go to the
 * presenter, and it calls back into the view methods here. A long press on a header leads to a
 * confirm dialog whose confirm button toggles the category. The edit menu item can end in
 * showSaveSuccess, which starts the edit screen, and a RESULT_OK from that screen makes the
 * presenter save and reload.
 */
package com.cynefen.up.jobcategory

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.data.entity.job.Category
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.util2.ViewUtils
import org.jetbrains.anko.intentFor

/**
 * 修改期望职位类别Activity
 */
class ExpectJobCategoryActivity : BaseActivity(), KodeinInjectedBase, JobCategorySelectContract.View {

    override val statPageName: String by lazy {
        getString(R.string.stat_page_expect_job_category)
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(JobCategorySelectModuleKt.createModule(this@ExpectJobCategoryActivity, this@ExpectJobCategoryActivity, this@ExpectJobCategoryActivity))
        })
    }

    override val injector: KodeinInjector = KodeinInjector()
    private val container: RelativeLayout by bindView(R.id.container)
    /**
     * Resolved lazily from the injector, so it must not be read before initModules has run.
     */
    private val presenter: JobCategorySelectContract.Presenter by injector.typed.instance(object : TypeReference<JobCategorySelectContract.Presenter>() {}, null)
    private val noResult: View by bindView(R.id.tv_no_result)
    private var treeView: com.unnamed.b.atv.view.AndroidTreeView? = null
    private lateinit var root: com.unnamed.b.atv.model.TreeNode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.expect_job_category_act)
        setTitleRes(R.string.text_expect_job_category)
        // Injection has to come before presenter.start, because the presenter property resolves
        // only once the injector is filled.
        initModules()
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.expect_job_category_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                // In ExpectJobCategoryPresenter this call goes straight to showSaveSuccess, which
                // opens the edit screen rather than loading anything.
                presenter.loadCategories()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Recursively attaches the category and its whole subtree below parent, using the plain node
     * layout at every depth; only header nodes get a long-click handler.
     */
    private fun addNode(category: Category, parent: com.unnamed.b.atv.model.TreeNode) {
        val childNode: com.unnamed.b.atv.model.TreeNode = com.unnamed.b.atv.model.TreeNode(category).setViewHolder(CategoryViewer(this, R.layout.item_node))
        parent.addChild(childNode)
        for (child in category.children) {
            addNode(child, childNode)
        }
    }

    private fun createHeaderNode(category: Category): com.unnamed.b.atv.model.TreeNode {
        val rootNode: com.unnamed.b.atv.model.TreeNode = com.unnamed.b.atv.model.TreeNode(category)
                .setViewHolder(CategoryViewer(this, R.layout.item_header_node))
        rootNode.setLongClickListener(object : com.unnamed.b.atv.model.TreeNode.TreeNodeLongClickListener {
            override fun onLongClick(treeNode: com.unnamed.b.atv.model.TreeNode?, value: Any?): Boolean {
                // The presenter's return value decides whether the long press is consumed;
                // ExpectJobCategoryPresenter returns true after showing the confirm dialog.
                return presenter.isCategorySelected(value as Category)
            }
        })
        for (child in category.children) {
            addNode(child, rootNode)
        }
        return rootNode
    }

    override fun showCategory(jobCategory: Category) {
        val message: String = getString(R.string.text_do_you_confirm_removing_this_job_category)
        val confirmText: String = getString(R.string.text_confirm)
        val cancelText: String = getString(R.string.text_cancel)
        showConfirmDialog(message, confirmText, cancelText, DialogInterface.OnClickListener { dialog, which ->
            presenter.toggleCategory(jobCategory)
        })
    }

    override fun showCategories(categories: MutableList<Category>) {
        // Each call discards the old tree view and builds a fresh root, so a repeated load
        // replaces the list instead of appending to it.
        if (container.childCount > 0) {
            container.removeAllViews()
        }

        root = com.unnamed.b.atv.model.TreeNode.root()
        categories.forEach { root.addChild(createHeaderNode(it)) }
        treeView = com.unnamed.b.atv.view.AndroidTreeView(this, root)
        treeView!!.setDefaultAnimation(true)
        treeView!!.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true)
        container.addView(treeView!!.view)
    }

    override fun showCategoryRemoved(jobCategory: Category) {
        // Only top-level nodes are searched, matched by id; a category that appears only as a
        // nested child is not found, and the tree is left unchanged.
        val roots: List<com.unnamed.b.atv.model.TreeNode> = root.children
        val targetNode: com.unnamed.b.atv.model.TreeNode? = roots.firstOrNull { node -> (node.value as Category).id == jobCategory.id }
        if (null != targetNode) {
            treeView?.removeNode(targetNode)
        }
    }

    override fun showSaveSuccess() {
        val intent: Intent = intentFor<EditExpectJobCategoryActivity>()
        intent.action = "EditExpectJobCategoryActivity.ACTION_EDIT"
        // The request code 9429 must match the one checked in onActivityResult.
        startActivityForResult(intent, 9429)
    }

    override fun hideLoading() {
        // The presenter calls this when no expected category remains, so it makes the no-result
        // view visible; showEmpty below hides it again.
        ViewUtils.show(noResult)
    }

    override fun showEmpty() {
        ViewUtils.gone(noResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            9429 -> {
                // Only a RESULT_OK from the edit screen triggers saveSelection; any other result
                // leaves the tree as it is.
                if (Activity.RESULT_OK == resultCode) {
                    presenter.saveSelection()
                }
            }
        }
    }

}
