/*
 * Fragment that edits a teammate profile as a list drawn by a Controller under a toolbar with a
 * save action. On the first view creation it loads the profile through the teammate ViewModel and
 * copies its components into viewModel.editedTeammateProfileComponentRes, which then drives every
 * controller rebuild. Image taps open a gallery or camera chooser, image results are cropped with
 * UCrop, and About sections are edited in a stacked EditSection fragment whose result comes back
 * through sectionViewModel with request id 400. Saving hands the edited state to
 * viewModel.saveProfile, and the saved event ends the activity with RESULT_OK.
 */
package com.zalrelin.messenger.contacts.profiles.teammates.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.profiles.clinic.edit.AboutSectionEdit
import com.zalrelin.messenger.contacts.profiles.clinic.edit.EditSection
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents
import com.zalrelin.messenger.domain.interactor.EntityProfileInput
import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor
import com.zalrelin.messenger.domain.interactor.UpdateEntityProfileUseCase
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.FileUtils
import com.zalrelin.messenger.utils.observeOnce
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tokens.TokenHolder

@AndroidEntryPoint
class EditProfile : Hilt_EditProfile() {
    companion object {}

    /**
     * Passed to viewModel.saveProfile when the save menu item is tapped.
     */
    @Inject lateinit var updateEntityProfile: UpdateEntityProfileUseCase

    /**
     * Passed to teammateViewModel.getEntityProfile for the first load of the profile.
     */
    @Inject lateinit var entityProfile: EntityProfileInteractor

    /**
     * Binds to the view already inflated in onCreateView; the !! throws if that view carries no
     * data binding for this layout.
     */
    val binding: FragmentSimpleListWithToolbarBinding by viewBinding {
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!!
    }

    /**
     * A missing argument becomes an empty string instead of throwing, and this same id is used for
     * both loading and saving.
     */
    private val profileId: String by lazy {
        requireArguments().getString("profileId").orEmpty()
    }

    /**
     * Activity scope keeps the edited profile state alive across recreation of this fragment's
     * view, which the null check in onViewCreated relies on.
     */
    internal val viewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Activity-scoped, so any fragment of the same activity that obtains it this way gets the same
     * instance; only its sectionData events are read here.
     */
    private val sectionViewModel: EditSection.SectionViewModel by activityViewModels()

    private val teammateViewModel: com.zalrelin.messenger.contacts.profiles.teammates.ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    private val progressViewModel: ProgressViewModel by activityViewModels()

    /**
     * Built on first access from the observers in onViewCreated; its callbacks capture this
     * fragment.
     */
    private val controller: Controller by lazy { createController() }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped; the rest are handed, with
        // request code, result code and data, to an observer registered on the view lifecycle
        // rather than handled immediately.
        if (resultCode == Activity.RESULT_OK && data != null) {
            viewLifecycleOwner.lifecycle.addObserver(
                OnResumeResultObserver(this, 0L, false, resultCode, data, this, requestCode),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarInclude.toolbar as Toolbar
        setToolbar(
            toolbar,
            ToolbarConfig(
                getString(R.string.edit_profile),
            ),
        )

        toolbar.inflateMenu(R.menu.save)
        // Only the save item is consumed; any other item id returns false so it can be handled
        // elsewhere.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.save -> {
                    saveProfile()
                    return@setOnMenuItemClickListener true
                }
            }

            return@setOnMenuItemClickListener false
        }

        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)

        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver {
                DialogUtils.showErrorDialog(it, requireContext())
            },
        )

        // Errors from the loading ViewModel and from the editing ViewModel show the same dialog.
        teammateViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver {
                DialogUtils.showErrorDialog(it, requireContext())
            },
        )

        viewModel.saved.observe(
            viewLifecycleOwner,
            EventObserver {
                // The caller sees RESULT_OK only after a successful save; leaving by back gives no
                // result.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            },
        )

        // Profile image change.
        viewModel.uploadError.observe(
            viewLifecycleOwner,
            EventObserver {
                MaterialDialog(requireContext()).apply {
                    message(R.string.profile_image_upload_failed)
                    positiveButton(R.string.okay)
                    // Tying the dialog to this fragment's lifecycle dismisses it when the fragment
                    // is destroyed.
                    lifecycleOwner(this@EditProfile)
                }.show()
            },
        )

        viewModel.uploadInProgress.observe(
            viewLifecycleOwner,
            EventObserver {
                MaterialDialog(requireContext()).apply {
                    message(R.string.profile_image_upload_in_progress)
                    positiveButton(R.string.okay)
                    lifecycleOwner(this@EditProfile)
                }.show()
            },
        )

        // Each work update rebuilds the list with the current progress; progress defaults to 100
        // when the key is absent, as in a finished work item.
        viewModel.uploadImageWorkInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                val progress = it.progress.getInt("progress", 100)
                controller.currentProgress = progress
                controller.requestModelBuild()
            }

            // Only an output carrying a mediaId is reported to the ViewModel; intermediate updates
            // and null info stop here.
            val mediaId = it?.outputData?.getString("mediaId") ?: return@observe
            viewModel.mediaUploadFinished(mediaId)
        }

        sectionViewModel.sectionData.observe(
            viewLifecycleOwner,
            EventObserver {
                // 400 is the request id put into the bundle in onSectionEdit; section results with
                // any other id are ignored.
                if (it.requestId == 400) {
                    viewModel.updateAboutSection(it.section)
                }
            },
        )

        viewModel.editedTeammateProfileComponentRes.observe(viewLifecycleOwner) {
            // Updates the controller reported itself through onProfileChanged carry applyChange
            // false, so they are stored without being pushed back into the controller and
            // rebuilding the rows the user is editing.
            if (it.applyChange) {
                controller.teammateProfileComponents = it.teammateProfileComponent
                controller.requestModelBuild()
            }
        }

        // A null value means nothing has been loaded yet: the profile is fetched once and its
        // components become the edited state. Otherwise the view was recreated, and the stored
        // edits are re-emitted with applyChange true so the new controller shows them instead of
        // server data.
        if (viewModel.editedTeammateProfileComponentRes.value == null) {
            teammateViewModel.entityProfileRes.observeOnce(viewLifecycleOwner) { profile ->
                val teammateProfileComponent = profile.teammateComponents?.teammateProfileComponents
                // A profile without teammate components leaves the edited state null, so nothing
                // is shown and the next view creation loads again.
                if (teammateProfileComponent != null) {
                    viewModel.editedTeammateProfileComponentRes.value =
                        ViewModel.EditedTeammateProfileComponents(teammateProfileComponent, true)
                }
            }

            // Sent after the one-shot observer is attached so the response is not missed.
            teammateViewModel.getEntityProfile(
                EntityProfileInput(
                    entityId = profileId,
                    profileImageSpecs = TokenHolder.instance.getProfileImageSpecs(),
                ),
                entityProfile,
            )
        } else {
            viewModel.editedTeammateProfileComponentRes.value =
                viewModel.editedTeammateProfileComponentRes.value?.copy(applyChange = true)
        }

        val recyclerView = binding.recyclerView
        val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        dividerDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
        recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.setController(controller)
    }

    private fun createController(): Controller {
        // Resources are read once here and handed to the controller.
        val resources = resources
        val controllerCallbacks =
            object : Controller.Callback2 {
                override fun onImageClicked(root: View) {
                    MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                        // Index 0 opens the image picker under request code 100 and index 1 the
                        // camera under request code 202; other indices do nothing.
                        listItems(R.array.image_attachment_choices) { _, index, text ->
                            when (index) {
                                0 -> {
                                    val imagePickerIntent =
                                        MediaBrokerActivity.createImagePickerIntent(
                                            this@show.context,
                                            false,
                                            emptyArray(),
                                        )
                                    startActivityForResult(
                                        imagePickerIntent,
                                        100,
                                    )
                                }

                                1 -> {
                                    val cameraIntent =
                                        MediaBrokerActivity.createCameraIntent(
                                            this@show.context,
                                            15,
                                            100L * 1024L * 1024L,
                                            false,
                                            true,
                                        )
                                    startActivityForResult(
                                        cameraIntent,
                                        202,
                                    )
                                }
                            }
                        }
                        // Binding the chooser to the view lifecycle dismisses it when the view is
                        // destroyed.
                        lifecycleOwner(viewLifecycleOwner)
                    }
                }

                override fun onSectionEdit(
                    root: View,
                    aboutSection: AboutSectionEdit,
                ) {
                    val bundle =
                        Bundle().apply {
                            // The request id lets the sectionData observer recognise this result;
                            // the title is passed as not editable.
                            putInt("requestId", 400)
                            putBoolean("editableTitle", false)
                            putParcelable("section", aboutSection)
                        }

                    // commit(true) allows the commit after state is saved; the editor is added
                    // over this fragment inside the activity's content view and pushed on the back
                    // stack, so back returns here.
                    parentFragmentManager.commit(true) {
                        setReorderingAllowed(true)
                        add(R.id.content, EditSection::class.java, bundle, null)
                        addToBackStack(null)
                    }
                }

                override fun onProfileChanged(teammateProfileComponents: TeammateProfileComponents) {
                    // Stored with applyChange false so the observer in onViewCreated does not
                    // rebuild the controller with its own data.
                    viewModel.editedTeammateProfileComponentRes.value =
                        ViewModel.EditedTeammateProfileComponents(
                            teammateProfileComponents,
                            false,
                        )
                }
            }

        return Controller(resources, controllerCallbacks)
    }

    private fun saveProfile() {
        // The keyboard is hidden first so the progress UI and any error dialog are not covered
        // during the save. The fields hand their text over as they lose focus: the one typed in last does so now.
        binding.recyclerView.clearFocus()
        KeyboardUtils.hideKeyboard(binding.recyclerView)
        viewModel.saveProfile(updateEntityProfile, profileId)
    }

    internal fun onMediaPicked(result: Array<MediaBrokerActivity.PickedMedia>?) {
        // A null or empty selection does nothing.
        if (result.isNullOrEmpty()) {
            return
        }

        // Only MIME types starting with "image", such as image/jpeg, are handled; files of any
        // other type are ignored.
        val filesGroupedByMimeType = result.groupBy { it.mimeType }
        filesGroupedByMimeType.forEach { (mimeType, files) ->
            when {
                mimeType.startsWith("image") -> {
                    cropImage(files.toTypedArray())
                }
            }
        }
    }

    internal fun cropImage(files: Array<MediaBrokerActivity.PickedMedia>) {
        // Only the first file is cropped; an empty array returns without starting anything.
        val mediaFile = files.firstOrNull() ?: return
        // The crop writes to a new media file with the ".cropped" suffix, and its result comes
        // back to onActivityResult under UCrop.REQUEST_CROP.
        val destinationUri = Uri.fromFile(FileUtils.createMediaFile(requireContext(), ".cropped"))
        UCrop
            .of(
                mediaFile.uri,
                destinationUri,
            ).withAspectRatio(1F, 1F)
            .withOptions(
                UCrop.Options().apply {
                    setCircleDimmedLayer(true)
                    setFreeStyleCropEnabled(true)
                },
            ).let { startActivityForResult(it.getIntent(requireContext()), UCrop.REQUEST_CROP) }
    }

    /**
     * Appends one formatted entry per skipped file, in array order, with the name, MIME type and a
     * reason text.
     */
    internal fun buildSkippedFilesMessage(skippedFiles: Array<MediaBrokerActivity.SkippedFile>): String {
        val message = StringBuilder()
        skippedFiles.forEach { skippedFile ->
            message.append(
                getString(
                    R.string.file_not_attached_message,
                    skippedFile.displayName,
                    skippedFile.mimeType,
                    when (skippedFile.skipReason) {
                        // Reason 0 and 1 map to their strings; any other reason gives an empty
                        // reason text.
                        0 -> getString(R.string.file_type_not_found)
                        1 -> getString(R.string.file_type_not_allowed)
                        else -> ""
                    },
                ),
            )
        }

        // An empty array yields an empty string.
        return message.toString()
    }
}
