/*
 * Shows a practice link's URL and QR code inside a parent fragment, sharing that parent's
 * ViewModel so an edited link reaches this list. When the ViewModel emits an edit, the fragment
 * stores the link on the Epoxy controller and asks for a rebuild. The controller's buttons call
 * the listener built here. Sharing the QR code asks the ViewModel to prepare a file, which later
 * arrives through imageFile; shareQrFile wraps it in a FileProvider URI and opens a chooser.
 * Errors from the ViewModel open an error dialog.
 */
package com.zalrelin.messenger.practiceLinks.configuration.qr

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SpruceFileProvider
import com.zalrelin.messenger.base.BaseFragmentWithInsets
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarBinding as FragmentSimpleListWithToolbarAndBackgroundBinding
import com.zalrelin.messenger.practiceLinks.configuration.Controller.PracticeLinkConfigurations as Configurations
import com.zalrelin.messenger.practiceLinks.configuration.ViewModel
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import androidx.recyclerview.widget.DividerItemDecoration
import java.io.File

class ViewQR : BaseFragmentWithInsets() {

  /**
   * Binds to the root made in onCreateView; the !! throws if that view has no data binding
   * attached.
   */
  val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarAndBackgroundBinding>(it)!! }
  private val sharedViewModel by activityViewModels<ProgressViewModel>()

  // Scoped to the parent fragment so the edited link is shared with it
  private val viewModel by viewModels<ViewModel>(
    ownerProducer = { requireParentFragment() }
  ) { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }

  /**
   * Lazy, so the listener, which uses viewModel and requireContext, is created on first use in
   * onViewCreated while the fragment is attached.
   */
  private val controller by lazy { createController() }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return FragmentSimpleListWithToolbarAndBackgroundBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val context = requireContext()
    setToolbar(
      binding.toolbarInclude.toolbar, ToolbarConfig(
        title = getString(R.string.qr_code),
        navigationIcon = R.drawable.abc_ic_clear_material
      )
    )

    val linearLayoutManager = LinearLayoutManager(context)
    binding.list.layoutManager = linearLayoutManager
    binding.list.addItemDecoration(
      DividerItemDecoration(context, linearLayoutManager.orientation).apply {
        // If the divider drawable is missing, return@apply skips setDrawable and the decoration
        // keeps its default divider.
        setDrawable(
          ContextCompat.getDrawable(
            context, R.drawable.simple_list_divider
          ) ?: return@apply
        )
      }
    )
    binding.list.setController(controller)
    // The controller's link is assigned only in onLinkEdited, so no models are built until the
    // first edit is emitted.
    viewModel.editedPracticeLink.observe(viewLifecycleOwner, ::onLinkEdited)
    viewModel.bindProgress(viewLifecycleOwner, sharedViewModel, binding.spinner)
    viewModel.imageFile.observe(viewLifecycleOwner, EventObserver(::shareQrFile))
    viewModel.error.observe(viewLifecycleOwner, EventObserver(::showError))
  }

  private fun createController(): Controller {
    return Controller(
      resources,
      object : Controller.ShareActionListener {
        override fun onShareQrCode(item: Configurations)  {
          // Starts file preparation; the result comes back through viewModel.imageFile and is
          // handled by shareQrFile.
          viewModel.prepareFileUri(item.qrCodeURL, requireContext())
        }

        override fun onShareLink(item: Configurations) {
          ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setSubject(getString(R.string.invite_click_header, Session.getOrganization().name))
            .setText(item.url)
            .setChooserTitle(getString(R.string.share))
            .startChooser()
        }

        override fun onSettings(item: Configurations) {
          // Settings pops this screen off the parent's back stack and goes back to the previous
          // entry.
          parentFragmentManager.popBackStack()
        }
      }
    )
  }

  private fun onLinkEdited(edit: ViewModel.PracticeLinkEdit) {
    // The link must be set before requestModelBuild, because buildModels reads it.
    controller.link = edit.link
    controller.requestModelBuild()
  }

  private fun showError(error: Exception) {
    DialogUtils.showErrorDialog(error, requireContext())
  }

  private fun shareQrFile(newFile: File) {
    // The file must lie under a path that the SpruceFileProvider authority is set up to serve, or
    // getUriForFile throws.
    val imageUri = FileProvider.getUriForFile(
      requireContext(), SpruceFileProvider.AUTHORITY, newFile
    )
    val shareIntent = ShareCompat.IntentBuilder.from(requireActivity())
      .setType("image/png")
      .setStream(imageUri)
      .setSubject(getString(R.string.invite_click_header, Session.getOrganization().name))
      .setText(controller.link.url)
      .intent
      .also { it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }.apply {
        this.setDataAndType(imageUri, requireContext().contentResolver.getType(imageUri))
      }

    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
  }
}
