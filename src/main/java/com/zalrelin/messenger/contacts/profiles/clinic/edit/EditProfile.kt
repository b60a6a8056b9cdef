/*
 * Edits an entity profile as a list that the Controller renders inside a RecyclerView, and keeps
 * the working copy in an activity-scoped view model. On first view creation the profile is
 * fetched, wrapped as EditedEntityProfileComponents with applyChange set to true and handed to the
 * controller. Controller callbacks open dialogs or replace R.id.content with child editors, whose
 * results come back through the shared sectionModel, keyed by requestId. Picked or captured images
 * return through onActivityResult, can be cropped with UCrop, and their upload progress arrives as
 * WorkInfo. Saving checks the display name, asks the view model to save, and its saved event
 * finishes the activity with RESULT_OK.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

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
import androidx.work.WorkInfo
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.contacts.profiles.clinic.edit.Address as AddressData
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.profiles.clinic.edit.offerings.Offerings
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents
import com.zalrelin.messenger.domain.interactor.FetchEditProfile
import com.zalrelin.messenger.domain.interactor.UpdateEntityProfileUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.FileUtils
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.showError
import com.yalantis.ucrop.UCrop
import javax.inject.Inject

/**
 * The injected use cases are never called here directly: each is passed on, to the view model for
 * fetch and save, or to the user-education interstitial.
 */
class EditProfile : Hilt_EditProfile() {

    @Inject
    lateinit var updateEntityProfile: UpdateEntityProfileUseCase

    @Inject
    lateinit var entityProfileComponent: FetchEditProfile

    @Inject
    lateinit var updateProviderUserEducation: UpdateProviderUserEducationUseCase

    /**
     * Activity scope keeps the edited profile alive while this fragment is replaced by
     * EditSection, EditAddress or Offerings, so popping the back stack returns to the same unsaved
     * edits.
     */
    internal val viewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Shared at activity scope with EditSection, which is how a section edited there reaches the
     * observer in onViewCreated.
     */
    private val sectionModel: EditSection.SectionViewModel by activityViewModels()
    private val mediaModel: ProgressViewModel by activityViewModels()

    /**
     * A missing argument becomes an empty string, and that empty id is still passed to both fetch
     * and save.
     */
    private val profileId: String by lazy {
        requireArguments().getString("profileId") ?: ""
    }

    private val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    /**
     * Created lazily once per fragment instance, so a recreated view reuses the same controller
     * and its callbacks.
     */
    private val controller by lazy {
        Controller(
            resources,
            object : Controller.EditCallbacks {
                override fun onImageClicked(root: View) {
                    MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                        // Choice index 0 opens the image picker and index 1 opens the camera; any
                        // other index does nothing, and both results come back to onActivityResult
                        // under their own request codes.
                        listItems(R.array.image_attachment_choices) { _, index, _ ->
                            when (index) {
                                0 -> {
                                    val intent = MediaBrokerActivity.createImagePickerIntent(
                                        context,
                                        false,
                                        arrayOf("image/*")
                                    )
                                    startActivityForResult(intent, REQUEST_SELECT_PHOTO)
                                }

                                1 -> {
                                    val intent = MediaBrokerActivity.createCameraIntent(
                                        context,
                                        15,
                                        104857600L,
                                        true,
                                        false
                                    )
                                    startActivityForResult(intent, REQUEST_SELECT_CAPTURE)
                                }
                            }
                        }
                        // Binding the dialog to the view lifecycle lets it close with the view
                        // instead of outliving it.
                        lifecycleOwner(viewLifecycleOwner)
                    }
                }

                override fun onComponentsClicked(root: View, entityProfileComponents: EntityProfileComponents) {
                    // allowStateLoss lets the commit go through even after state has been saved,
                    // at the cost that the transaction may be lost if the process is restored;
                    // addToBackStack makes Back return to this list.
                    parentFragmentManager.commit(allowStateLoss = true) {
                        setReorderingAllowed(true)
                        replace(
                            R.id.content,
                            Offerings::class.java,
                            null,
                            null,
                        )
                        addToBackStack(null)
                    }
                }

                override fun onAboutUsClicked(root: View, aboutUsSection: AboutSectionEdit) {
                    parentFragmentManager.commit(allowStateLoss = true) {
                        setReorderingAllowed(true)
                        replace(
                            R.id.content,
                            EditSection::class.java,
                            Bundle().apply {
                                // REQUEST_ABOUT_US makes the sectionData observer route the result
                                // to updateAboutUsSection rather than updateDynamicSection, and
                                // the title is locked for this section.
                                putInt("requestId", REQUEST_ABOUT_US)
                                putBoolean("editableTitle", false)
                                putParcelable("section", aboutUsSection)
                            },
                            null,
                        )
                        addToBackStack(null)
                    }
                }

                override fun onSectionTitleClicked(index: Int, title: String) {
                    MaterialDialog(requireContext()).apply {
                        message(text = this@EditProfile.resources.getString(R.string.do_you_want_to_delete_section, title))
                        positiveButton(R.string.okay) {
                            // The section is removed only when the user confirms; cancelling
                            // leaves the list unchanged.
                            viewModel.removeSectionAt(index)
                        }
                        negativeButton(R.string.cancel)
                        lifecycleOwner(viewLifecycleOwner)
                    }.show()
                }

                override fun onComponentsChanged(editedComponents: ViewModel.EditedEntityProfileComponents) {
                    // applyChange is set to false so the observer on this LiveData skips the
                    // controller, which already shows these edits, and no rebuild loop starts from
                    // its own change.
                    viewModel.editedEntityProfileComponentRes.value = editedComponents.copy(
                        applyChange = false,
                    )
                }

                override fun onSectionBodyClicked(root: View, section: AboutSectionEdit) {
                    parentFragmentManager.commit(allowStateLoss = true) {
                        setReorderingAllowed(true)
                        replace(
                            R.id.content,
                            EditSection::class.java,
                            Bundle().apply {
                                // The existing section is passed along, so the result comes back
                                // under REQUEST_SECTION and goes to updateDynamicSection.
                                putInt("requestId", REQUEST_SECTION)
                                putParcelable("section", section)
                            },
                            null,
                        )
                        addToBackStack(null)
                    }
                }

                override fun onAddressClicked(root: View, address: AddressData) {
                    parentFragmentManager.commit(allowStateLoss = true) {
                        setReorderingAllowed(true)
                        replace(R.id.content, EditAddress::class.java, null, null)
                        addToBackStack(null)
                    }
                }

                override fun onAddSectionClicked(root: View) {
                    parentFragmentManager.commit(allowStateLoss = true) {
                        setReorderingAllowed(true)
                        replace(
                            R.id.content,
                            EditSection::class.java,
                            Bundle().apply {
                                // Same request id as editing a section, but no section is put in
                                // the bundle.
                                putInt("requestId", REQUEST_SECTION)
                            },
                            null,
                        )
                        addToBackStack(null)
                    }
                }
            },
        )
    }

    /**
     * commitNow runs on the controller before the working copy is read. A null value, meaning the
     * profile has not loaded yet, makes the save a silent no-op.
     */
    private fun saveProfile() {
        controller.commitNow()

        val textInputEditComponent = viewModel.editedEntityProfileComponentRes.value
            ?: return

        // An empty display name stops the save and shows a dialog instead, so the view model never
        // receives a nameless profile.
        if (textInputEditComponent.entityProfileData.entityProfileComponent.displayName.isEmpty()) {
            MaterialDialog(requireContext()).apply {
                message(R.string.name_is_required)
                positiveButton(R.string.okay)
                lifecycleOwner(this@EditProfile)
            }.show()
            return
        }
        viewModel.saveProfile(updateEntityProfile, profileId)
    }

    /**
     * Picks are grouped by MIME type and each group whose type starts with "image" is sent to
     * startImageCrop. For example, picks of image/png, image/jpeg and video/mp4 give two image
     * groups, so two crop screens start and the video is dropped. A null or empty array does
     * nothing.
     */
    internal fun cropImageMedia(pickedMedia: Array<MediaBrokerActivity.PickedMedia>?) {
        pickedMedia?.let {
            if (it.isNotEmpty()) {
                for ((key, value) in it.groupBy { picked -> picked.mimeType }.entries) {
                    if (key.startsWith("image")) {
                        startImageCrop(value.toTypedArray())
                    }
                }
            }
        }
    }

    internal fun startImageCrop(pickedMedia: Array<MediaBrokerActivity.PickedMedia>) {
        // Only the first item of a group is cropped; the rest are ignored.
        val pickedMedia = pickedMedia.firstOrNull() ?: return
        // The crop result is written to a new media file with the ".cropped" suffix, and UCrop
        // returns under UCrop.REQUEST_CROP to onActivityResult.
        val destinationUri = Uri.fromFile(FileUtils.createMediaFile(requireContext(), ".cropped"))
        val uCrop = UCrop.of(pickedMedia.uri, destinationUri)
            .withAspectRatio(1f, 1f)

        // The square 1:1 ratio is only the starting frame: free-style cropping lets the user
        // resize it, and the circular dimmed layer shows how the image will look in a round
        // avatar.
        uCrop.withOptions(UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setFreeStyleCropEnabled(true)
        }).let { startActivityForResult(it.getIntent(requireContext()), UCrop.REQUEST_CROP) }
    }

    internal fun buildFileNotAttachedMessage(skippedFiles: Array<MediaBrokerActivity.SkippedFile>): String {
        val message = StringBuilder()
        for (skippedFile in skippedFiles) {
            val displayName = skippedFile.displayName
            val mimeType = skippedFile.mimeType
            // Skip reason 0 maps to "type not found", 1 to "type not allowed", and any other value
            // to an empty reason.
            val reason = when (skippedFile.skipReason) {
                0 ->
                    getString(R.string.file_type_not_found)

                1 ->
                    getString(R.string.file_type_not_allowed)

                else -> ""
            }

            // One formatted line is appended for each skipped file; no separator is added beyond
            // what the string resource contains.
            message.append(getString(R.string.file_not_attached_message, displayName, mimeType, reason))
        }
        return message.toString()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancelled picker or crop, is dropped before
        // the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A result without data is also ignored. Otherwise the work is handed to an observer on
        // the view lifecycle rather than done here.
        if (data != null) {
            // Handle the result once the view lifecycle is available
            viewLifecycleOwner.lifecycle.addObserver(
                ActivityResultObserver(this, 0L, false, resultCode, data, this, requestCode)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.toolbarInclude.toolbar as Toolbar).apply {
            // The save item in this menu is the only route into saveProfile; other items are left
            // unhandled.
            setToolbar(this, ToolbarConfig(getString(R.string.edit_profile)))
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.save -> {
                        saveProfile()
                        true
                    }

                    else -> false
                }
            }
        }

        UserEducationManager.UserEducationInterstitial.showWithStub(
            activity = requireActivity(),
            updateProviderUserEducation = updateProviderUserEducation,
            which = UserEducationManager.UserEducationInterstitial.InterstitialType.PROFILE_EDITING_INTERSTITIAL,
        )

        // Errors, the saved event and upload problems arrive as one-shot events, so a recreated
        // view does not replay an old dialog or finish the activity twice.
        viewModel.bindProgress(viewLifecycleOwner, mediaModel, binding.progressBar)
        viewModel.error.observe(viewLifecycleOwner, EventObserver { exception ->
            exception.showError(requireContext())
        })

        viewModel.saved.observe(viewLifecycleOwner, EventObserver {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        })

        viewModel.uploadError.observe(viewLifecycleOwner, EventObserver {
            MaterialDialog(requireContext()).apply {
                message(R.string.profile_image_upload_failed)
                positiveButton(R.string.okay)
                lifecycleOwner(this@EditProfile)
            }.show()
        })

        viewModel.uploadInProgress.observe(viewLifecycleOwner, EventObserver {
            MaterialDialog(requireContext()).apply {
                message(R.string.profile_image_upload_in_progress)
                positiveButton(R.string.okay)
                lifecycleOwner(this@EditProfile)
            }.show()
        })

        viewModel.uploadImageWorkInfo.observe(viewLifecycleOwner) { workInfo: WorkInfo? ->
            if (workInfo != null) {
                // When the worker has not reported a "progress" value, this falls back to 100,
                // which the controller treats like any other progress value.
                controller.currentProgress = workInfo.progress.getInt("progress", 100)
                controller.requestModelBuild()

                val mediaId = workInfo.outputData.getString("mediaId")
                // The upload counts as finished only once the worker's output holds a mediaId, and
                // that id is handed to the view model.
                if (mediaId != null) {
                    viewModel.mediaUploadFinished(mediaId)
                }
            }
        }

        sectionModel.sectionData.observe(viewLifecycleOwner, EventObserver { sectionData ->
            when (sectionData.requestId) {
                REQUEST_SECTION -> viewModel.updateDynamicSection(sectionData.section)
                REQUEST_ABOUT_US -> viewModel.updateAboutUsSection(sectionData.section)
            }
        })

        viewModel.editedEntityProfileComponentRes.observe(viewLifecycleOwner) {
            // Only values marked applyChange reach the controller; edits echoed back from
            // onComponentsChanged carry false and are skipped.
            if (it.applyChange) {
                controller.supportLink = viewModel.supportLink
                controller.editedComponents = it
                controller.requestModelBuild()
            }
        }

        // The fetch runs only when the activity-scoped model has no working copy, so edits survive
        // returning from a child editor or recreating the view. The first loaded value is wrapped
        // with applyChange true, and a null value would crash on it!!.
        if (viewModel.editedEntityProfileComponentRes.value == null) {
            viewModel.entityProfileDataRes.observeOnce(viewLifecycleOwner) {
                viewModel.editedEntityProfileComponentRes.value =
                    ViewModel.EditedEntityProfileComponents(
                        it!!,
                        true,
                    )
            }
            viewModel.fetchEditProfileComponents(entityProfileComponent, profileId)
        }

        // This one-shot push makes sure a fresh controller gets data even when the stored value
        // has applyChange false, as it does after onComponentsChanged, by forcing applyChange to
        // true for this copy.
        viewModel.editedEntityProfileComponentRes.observeOnce(viewLifecycleOwner) {
            controller.supportLink = viewModel.supportLink
            controller.editedComponents = ViewModel.EditedEntityProfileComponents(it.entityProfileData, true)
            controller.requestModelBuild()
        }

        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    this@EditProfile.context,
                    DividerItemDecoration.VERTICAL,
                ).apply {
                    // The divider drawable is required; a missing resource crashes here.
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
                },
            )
            setController(controller)
        }
    }

    companion object {

        /**
         * REQUEST_SELECT_PHOTO and REQUEST_SELECT_CAPTURE tag activity results, while
         * REQUEST_ABOUT_US and REQUEST_SECTION only tag EditSection results coming through
         * sectionModel.
         */
        private const val REQUEST_ABOUT_US = 400
        private const val REQUEST_SELECT_PHOTO = 100
        private const val REQUEST_SELECT_CAPTURE = 202
        private const val REQUEST_SECTION = 300
    }
}
