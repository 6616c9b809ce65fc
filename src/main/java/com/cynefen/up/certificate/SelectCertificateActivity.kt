/*
 * Shows the certificate hierarchy as an expandable tree and hands the picked certificate back to
 * the caller as an activity result. A presenter injected through Kodein drives it: onCreate
 * injects and starts it, and onDestroy stops it. The presenter calls back showCertificates to
 * build the tree, showCertificateDetail after a node click reported through onCertificateClick,
 * and showUserProfile for the feedback menu item.
 */
package com.cynefen.up.certificate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.unnamed.b.atv.model.TreeNode
import com.cynefen.up.R
import com.cynefen.up.data.entity.Certificate
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.util.WebUrls
import com.cynefen.up.webview.WebViewActivity
import org.jetbrains.anko.startActivity

class SelectCertificateActivity : BaseActivity(), CertificateContract.CertificateView, KodeinInjectedBase {
    companion object {
        /**
         * Key under which showCertificateDetail puts the chosen certificate in the result Intent.
         */
        const val EXTRA_CERTIFICATE: String = "SelectCertificateActivity.EXTRA_CERTIFICATE"
    }

    override val injector = KodeinInjector()
    private val container by bindView<RelativeLayout>(R.id.container)
    override val statPageName: String by lazy { getString(R.string.stat_page_select_certificate) }

    /**
     * Resolved from the injector, so it can only be read after initModules has injected; onCreate
     * therefore calls initModules before presenter.start.
     */
    private val presenter: CertificateContract.CertificateListPresenter by injector.typed.instance(
            object : TypeReference<CertificateContract.CertificateListPresenter>() {}, null)
    private lateinit var treeView: com.unnamed.b.atv.view.AndroidTreeView
    private lateinit var rootNode: TreeNode


    override fun initModules() {
        // This activity is passed in all three roles the module needs.
        injector.inject(Kodein {
            import(CertificateModule.create(this@SelectCertificateActivity, this@SelectCertificateActivity, this@SelectCertificateActivity))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_certificate_act)
        setTitleRes(R.string.text_certificate)
        initModules()
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.select_certificate_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_feedback -> {
                presenter.showUserProfile()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }


    override fun showCertificates(certificates: List<Certificate>) {
        // Clears an earlier tree so a repeated call replaces it instead of stacking a second one.
        if (container.childCount > 0) {
            container.removeAllViews()
        }

        // A fresh root is made on each call, and every certificate in the list becomes one header
        // node under it.
        rootNode = TreeNode.root()
        certificates.forEach {
            val certificate = it
            val node = buildHeaderNode(certificate)
            rootNode.addChild(node)
        }

        treeView = com.unnamed.b.atv.view.AndroidTreeView(this, rootNode)
        treeView.setDefaultAnimation(true)
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true)
        container.addView(treeView.view)
    }

    override fun showCertificateDetail(certificate: Certificate) {
        val data = Intent()
        // The caller reads the certificate back under EXTRA_CERTIFICATE when the result is
        // RESULT_OK.
        data.putExtra(EXTRA_CERTIFICATE, certificate)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Adds one node with the item layout under parent, then recurses into its children, so nesting
     * depth is kept. For header A with child B holding C, B goes under A and C under B, both using
     * item_node.
     */
    private fun addChildNodes(certificate: Certificate, parent: TreeNode) {
        val node = TreeNode(certificate).setViewHolder(CertificateNodeViewFactory(this, R.layout.item_node))
        node.setClickListener(TreeNode.TreeNodeClickListener { _, value ->
            presenter.onCertificateClick(value as Certificate)
        })
        parent.addChild(node)
        certificate.children.forEach {
            addChildNodes(it, node)
        }
    }

    /**
     * Top-level node with the header layout; its children are attached through addChildNodes, and
     * the caller adds it to the root.
     */
    private fun buildHeaderNode(certificate: Certificate): TreeNode {
        val node = TreeNode(certificate).setViewHolder(CertificateNodeViewFactory(this, R.layout.item_header_node))
        node.setClickListener(TreeNode.TreeNodeClickListener { _, value ->
            presenter.onCertificateClick(value as Certificate)
        })
        certificate.children.forEach {
            addChildNodes(it, node)
        }
        return node
    }


    /**
     * Opens the feedback page for uid in WebViewActivity with its toolbar menu hidden.
     */
    override fun showUserProfile(uid: String) {
        startActivity<WebViewActivity>(
                WebViewActivity.getExtraUrl() to WebUrls.instance.getFeedbackUrl(uid),
                WebViewActivity.getExtraHideToolbarMenu() to true)
    }
}
