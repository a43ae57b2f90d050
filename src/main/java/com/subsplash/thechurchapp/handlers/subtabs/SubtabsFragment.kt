/*
 * The handler hands out a new fragment on each read, carrying its URI as a string argument. Once
 * the view exists, the fragment opens that URI as an asset path, parses it into a fresh
 * ApplicationStructure and gives the items to a new pager adapter, which is released when the view
 * goes.
 */
package com.subsplash.thechurchapp.handlers.subtabs

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.shell.R
import app.shell.StructureParser
import app.shell.SubtabsPagerAdapter
import com.subsplash.thechurchapp.ApplicationStructure
import com.subsplash.thechurchapp.handlers.common.NavigationHandler

class SubtabsHandler(uri: Uri) : NavigationHandler(uri) {
    override val fragment
        get() = SubtabsFragment().apply { arguments = Bundle().apply { putString("uri", uri.toString()) } }
}

class SubtabsFragment : Fragment(R.layout.subtabs) {
    private var adapter: SubtabsPagerAdapter? = null

    /**
     * Null before the view is created and after it is destroyed.
     */
    fun findViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val structure = ApplicationStructure()
        StructureParser().parse(requireContext().assets.open(requireArguments().getString("uri")!!).reader().readText(), structure)
        adapter = SubtabsPagerAdapter(this).apply { mItems = structure.navigationItems }
    }

    override fun onDestroyView() {
        adapter?.release()
        super.onDestroyView()
    }
}
