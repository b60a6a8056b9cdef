/*
 * Shows a toolbar titled from the "title" argument and, under it, a RalriRoListCompose child for
 * the id in "ring_list_id", limited to phone and provider entities. The child is created only on
 * first creation, because after recreation the child fragment manager restores it on its own.
 */
package com.zalrelin.messenger.contactGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.FragmentContactGroupRingListBinding
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.ralriRo.RalriRoListCompose

class ContactGroupsRingListFragment : BaseFragment() {

  /**
   * The lambda binds a view that already exists rather than inflating one; the !! throws if that
   * view has no data-binding layout.
   */
  private val binding: FragmentContactGroupRingListBinding by viewBinding {
    DataBindingUtil.bind<FragmentContactGroupRingListBinding>(it)!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Only the root is returned; the binding property gets its own binding through
    // DataBindingUtil.bind.
    return FragmentContactGroupRingListBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val myToolbar = binding.toolbar.root as Toolbar

    val toolbarConfig = ToolbarConfig(arguments?.getString("title"))
    setToolbar(myToolbar, toolbarConfig)

    // Without this guard, each configuration change would add a second child on top of the
    // restored one.
    if (savedInstanceState == null) {
      val entities = arrayListOf<EntityType>()
      entities.add(EntityType.PHONE)
      entities.add(EntityType.PROVIDER)
      // A missing id becomes an empty string, which is still passed on to the child.
      val entityID = arguments?.getString("ring_list_id") ?: ""

      val compose = RalriRoListCompose.newInstance(
        entityID,
        entities,
        true,
      )
      childFragmentManager.beginTransaction().replace(com.zalrelin.messenger.R.id.ralriRoList, compose).commit()
    }
  }

  companion object
}
