/*
 * Shows a nested list of skills as an expandable tree and hands the skill the user picks back to
 * the calling screen. In onCreate the layout and toolbar title are set, initModules fills the
 * injector, and only then is presenter.start called, so the presenter is never reached before it
 * can be resolved. The presenter answers through the view callbacks: showSkills draws the tree,
 * finishWithSkill returns the choice, and openWebPage opens feedback. Taps on tree nodes are
 * passed to the presenter and never finish the screen directly.
 */
package com.cynefen.up.skill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import butterknife.bindView
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.data.entity.Skill
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.util.WebUrls
import com.cynefen.up.webview.WebViewActivity
import com.github.salomonbrys.kodein.Kodein
import org.jetbrains.anko.startActivity

class SelectSkillActivity : BaseActivity(), KodeinInjectedBase, SelectSkillContract.SkillListView {

    companion object

    // Type token used to look up the presenter in the injector
    class PresenterKey : TypeReference<SelectSkillContract.Presenter>()

    /**
     * Lazy, so getString runs on first read, after the Activity has its resources, and not while
     * the object is being constructed.
     */
    override val statPageName: String by lazy {
        getString(R.string.stat_page_select_skill)
    }
    override val injector = com.github.salomonbrys.kodein.KodeinInjector()
    private val container: RelativeLayout by bindView(R.id.container)
    /**
     * Must stay below injector: property initializers run in order, and injector would be null
     * if this ran first.
     */
    private val presenter: SelectSkillContract.Presenter by injector.typed.instance(PresenterKey(), null)

    private var treeView: com.unnamed.b.atv.view.AndroidTreeView? = null
    /**
     * Assigned anew on every showSkills call and read nowhere else in this class.
     */
    private lateinit var root: com.unnamed.b.atv.model.TreeNode

    // Top-level node of the tree; its children are added recursively
    private fun createHeaderNode(skill: Skill): com.unnamed.b.atv.model.TreeNode {
        val node = com.unnamed.b.atv.model.TreeNode(skill).setViewHolder(SkillNodeHolder(this, R.layout.item_header_node));
        node.setClickListener(object : com.unnamed.b.atv.model.TreeNode.TreeNodeClickListener {

            override fun onClick(node: com.unnamed.b.atv.model.TreeNode, value: Any?) {
                // value is the Skill the node was built with, so the cast gets back the tapped
                // skill.
                presenter.selectSkill(value as Skill)
            }
        })
        for (child in skill.children) {
            addNode(child, node);
        }
        return node;
    }

    /**
     * Attaches the node to its parent before recursing. For example, skill A with child B, which
     * has child C, becomes root → A → B → C.
     */
    private fun addNode(skill: Skill, parent: com.unnamed.b.atv.model.TreeNode) {
        val node = com.unnamed.b.atv.model.TreeNode(skill).setViewHolder(SkillNodeHolder(this, R.layout.item_node))
        node.setClickListener(object : com.unnamed.b.atv.model.TreeNode.TreeNodeClickListener {

            override fun onClick(node: com.unnamed.b.atv.model.TreeNode, value: Any?) {
                presenter.selectSkill(value as Skill)
            }
        })
        parent.addChild(node)
        for (child in skill.children) {
            addNode(child, node);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_skill_act)
        setTitleRes(R.string.text_skill)
        initModules()
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.select_skill_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_feedback -> {
                presenter.feedback()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the injector with the module from SkillPresenterProvider. Until this runs, the
     * presenter delegate has nothing to resolve.
     */
    override fun initModules() {
        injector.inject(Kodein(
                false,
                { builder -> builder.import(SkillPresenterProvider.createPresenter(this, this, this), false) }))
    }

    /**
     * Callers must read the result with the same literal key "SelectSkillActivity.EXTRA_SKILL".
     */
    override fun finishWithSkill(skill: Skill) {
        val intent = Intent()
        intent.putExtra("SelectSkillActivity.EXTRA_SKILL", skill)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Opens the feedback page for this uid with the web view's toolbar menu hidden.
     */
    override fun openWebPage(uid: String) {
        startActivity<WebViewActivity>(
                WebViewActivity.getExtraUrl() to WebUrls.instance.getFeedbackUrl(uid),
                WebViewActivity.getExtraHideToolbarMenu() to true)
    }

    override fun showSkills(skills: List<Skill>) {
        // showSkills may run more than once. Clearing the container first keeps a second tree from
        // stacking under the old one.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        root = com.unnamed.b.atv.model.TreeNode.root()
        for (skill in skills) {
            root.addChild(createHeaderNode(skill))
        }
        // Created only after every node is attached, so the tree view is built from the whole
        // hierarchy.
        treeView = com.unnamed.b.atv.view.AndroidTreeView(this, root)
        treeView!!.setDefaultAnimation(true)
        treeView!!.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true)
        container.addView(treeView!!.view)
    }

}
