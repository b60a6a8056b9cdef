/*
 * Runs a full-screen search that swaps between a contacts fragment and a conversations fragment,
 * under a toolbar with a text field and a toggle group. The SearchSelection in the intent extras
 * sets the starting tab and whether the toggle group is shown. Each text change goes through a
 * debounced function into the view model's query. The query is stored in the SavedStateHandle and
 * pushed to a LiveData only when it differs from the current value. Checking a toggle button
 * replaces the fragment in R.id.content, unless a fragment of the right type is already there.
 */
package com.zalrelin.messenger.search

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type.displayCutout
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.inbox.search.Search
import com.zalrelin.messenger.search.SearchSelection.CONTACTS
import com.zalrelin.messenger.search.SearchSelection.CONTACTS_ONLY
import com.zalrelin.messenger.search.SearchSelection.CONVERSATIONS
import com.zalrelin.messenger.search.SearchSelection.CONVERSATIONS_ONLY
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.debounce
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ToggleToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@AndroidEntryPoint
class SearchActivity : HiltSearchActivity() {

    private val viewModel: SearchViewModel by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }

    // Child of the lifecycle job, so debounced calls stop with the activity
    private val debouncer: Debouncer by lazy {
        Debouncer(CoroutineScope(Dispatchers.Main + SupervisorJob(lifecycle.coroutineScope.coroutineContext[Job])))
    }

    private lateinit var binding: ToggleToolbarBinding
    /**
     * Falls back to an empty bundle when the intent has no extras.
     */
    val searchArguments: Bundle
        get() = intent?.extras ?: Bundle.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false)
        // The listener pads the toolbar and layout from the system bar, display cutout and
        // keyboard insets.
        binding.root.applyWindowInsets()
        setContentView(binding.root)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationContentDescription(getString(R.string.exit_full_screen))
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        binding.toggleGroup.apply {
            clearToggleListener(R.id.change, this)
            setToggleListener(R.id.change, this, object : MaterialButtonToggleGroup.OnButtonCheckedListener {
                override fun onButtonChecked(
                    group: MaterialButtonToggleGroup?,
                    checkedId: Int,
                    isChecked: Boolean,
                ) {
                    // Never leave the group without a checked button
                    val checkedButtonId = group?.checkedButtonId ?: -1
                    if (checkedButtonId == -1) {
                        // If the user taps the only checked button, it becomes unchecked; checking
                        // it again fires this listener with isChecked true. The switch then finds
                        // the same fragment already shown and does nothing.
                        group?.check(checkedId)
                    } else {
                        // Only the newly checked button triggers a switch; the unchecked event for
                        // the previous button is ignored.
                        if (isChecked) {
                            switchSearchFragment(checkedId, isChecked)
                        }
                    }
                }
            })
        }

        // The cast throws if the extra is missing or of another type, so every caller must pass a
        // SearchSelection.
        val searchSelection = searchArguments.getSerializable("searchSelection") as SearchSelection
        // The listener is registered above, so this check also loads the first fragment.
        binding.toggleGroup.check(
            when (searchSelection) {
                CONTACTS_ONLY, CONTACTS -> R.id.contacts
                CONVERSATIONS_ONLY, CONVERSATIONS -> R.id.conversations
            }
        )

        // The _ONLY values hide the toggle group, keeping the user on one kind of search.
        binding.toggleGroup.setVisibilityIfChanged(
            when (searchSelection) {
                CONTACTS_ONLY, CONVERSATIONS_ONLY -> View.GONE
                CONTACTS, CONVERSATIONS -> View.VISIBLE
            }
        )

        binding.editText.apply {
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    view: TextView?,
                    actionId: Int,
                    event: KeyEvent?,
                ): Boolean {
                    // The search action only hides the keyboard and consumes the event, because
                    // the text watcher already handles the query. Other actions return false and
                    // get their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideKeyboard(view)
                        return true
                    }
                    return false
                }
            })

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // Text goes to the debounced function rather than straight to the view model.
                    queryListener.invoke(s.toString())
                }
            })
        }

        binding.imageView.setOnClickListener {
            binding.editText.setText("")
        }
        // Setting the text fires the watcher added above, which sends the same value back; the
        // setter ignores it because the value is unchanged.
        binding.editText.setText(viewModel.query)
        // Posted, so the keyboard is requested after the view has been attached.
        binding.editText.post {
            KeyboardUtils.showKeyboard(binding.editText)
        }
    }

    // The listener is kept in the view's tag so it can be removed before a new one is added
    private fun setToggleListener(
        tagId: Int,
        group: MaterialButtonToggleGroup,
        onToggleListener: MaterialButtonToggleGroup.OnButtonCheckedListener,
    ) {
        clearToggleListener(tagId, group)
        group.setTag(tagId, onToggleListener)
        group.addOnButtonCheckedListener(onToggleListener)
    }

    private fun clearToggleListener(tagId: Int, group: MaterialButtonToggleGroup) {
        // Anything stored under the tag that is not a listener, including null, is ignored.
        val listener = group.getTag(tagId)
        if (listener is MaterialButtonToggleGroup.OnButtonCheckedListener) {
            group.removeOnButtonCheckedListener(listener)
        }
    }

    private fun switchSearchFragment(checkId: Int, isChecked: Boolean) {
        // Ids other than contacts and conversations do nothing.
        if (checkId == R.id.contacts) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.content)
            if (currentFragment !is ContactsList) {
                val extras = intent?.extras ?: Bundle.EMPTY
                // Only the contacts list gets autoStartSearch set to true.
                extras.putBoolean("autoStartSearch", true)
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content,
                        ContactsList().apply {
                            arguments = extras
                        }
                    )
                    .commit()
            }
        } else if (checkId == R.id.conversations) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.content)
            if (currentFragment !is Search) {
                // The conversations search gets the intent extras as they are.
                val extras = intent?.extras ?: Bundle.EMPTY
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content,
                        Search().apply {
                            arguments = extras
                        }
                    )
                    .commit()
            }
        }
    }

    /**
     * Built on the first text change, which is also when the debouncer and its scope are created.
     */
    private val queryListener: (String) -> Unit by lazy {
        debouncer.debounce { query ->
            viewModel.query = query
        }
    }

    private fun View.applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsetsCompat ->
            val systemBarInsets = windowInsetsCompat.getInsets(
                systemBars() or
                        displayCutout() or
                        ime()
            )
            // The toolbar takes the left, top and right insets and keeps its own bottom padding;
            // the layout below it takes only the side insets.
            binding.toolbar.setPadding(
                systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                binding.toolbar.paddingBottom,
            )
            binding.layout.setPadding(
                systemBarInsets.left,
                binding.layout.paddingTop,
                systemBarInsets.right,
                binding.layout.paddingBottom,
            )
            // Returns the insets unconsumed, so child views still receive them.
            windowInsetsCompat
        }
    }

    class Debouncer(private val coroutineScope: CoroutineScope) {

        fun debounce(f: (query: String) -> Unit): (query: String) -> Unit {
            // Binds the shared scope, so every debounced function made here runs in the
            // activity-bound scope.
            return debounce(
                coroutineScope = coroutineScope,
                f = f
            )
        }
    }

    class SearchViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

        private val queryLiveData = MutableLiveData<String>()

        /**
         * Starts from the saved "query" entry, or an empty string when there is none.
         */
        var query: String = savedState.get("query") ?: ""
            set(value) {
                if (field != value) {
                    field = value
                    // LiveData.value must be set on the main thread; the debouncer's scope uses
                    // Dispatchers.Main.
                    queryLiveData.value = value
                    // Keeping the query in saved state lets it survive recreation; it is read back
                    // as the initial value.
                    savedState["query"] = value
                }
            }

        fun getQueryLiveData(): MutableLiveData<String> = queryLiveData
    }
}
