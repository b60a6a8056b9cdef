/*
 * Shows the app endpoint and the email and SMS endpoints fetched by channelsPicker as a checkable
 * list, then hands the checked endpoints back to the host activity. onCreate reads the responder
 * id and registers the row delegate. onViewCreated sets up the toolbar and list, shows the spinner
 * and runs channelsPicker. Its onNext callback builds the rows and marks them checked from the
 * "selected_items" argument and the responder's targets. Tapping a row flips its
 * ChannelViewItem.selected flag, and the done item or back press passes the checked rows to
 * returnSelectedItems, which sets the activity result and finishes the activity.
 */
package com.zalrelin.messenger.autoResaponder.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrelin.messenger.R
import com.zalrelin.messenger.api.mutation.AssignmentUseCase
import com.zalrelin.messenger.api.mutation.ChannelsPickerResult
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.query.mutationInput.EndpointChannel
import com.zalrelin.messenger.api.query.mutationInput.TargetChannel
import com.zalrelin.messenger.api.query.phoneQuery.NormeMexDetails
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.databinding.FragmentChannelsPickerBinding
import com.zalrelin.messenger.databinding.ItemChannelPickerBinding
import com.zalrelin.messenger.ui.BaseActivity
import com.zalrelin.messenger.ui.helper.DelegateAdapter
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.DimensionUtils

class ChannelsPickerFragment : BaseFragment(), BaseActivity.DialogResultListener {

    /**
     * Must be assigned before onViewCreated, because it is executed there and disposed in
     * onDestroyView. Reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var channelsPicker: AssignmentUseCase
    /**
     * Created in onCreate. Its ChannelViewItems hold the live checked state that
     * returnSelectedItems reads.
     */
    private var adapter: DelegateAdapter? = null
    private var binding: FragmentChannelsPickerBinding? = null
    /**
     * Responder targets from the latest query result, or null if any link in the result chain is
     * null. They are passed to buildChannelItems as responderItems.
     */
    var channelItems: List<NormeMexDetails.Target>? = null
    /**
     * Taken from the "AUTO_RESPONDER_ID" argument and passed to channelsPicker.execute. It stays
     * null when the fragment has no arguments.
     */
    private var responderId: String? = null

    /**
     * Makes one ChannelViewItem per endpoint, in the same order. A row is checked when either
     * clause below matches. A null responderItems counts as empty.
     */
    private fun buildChannelItems(
        endpoints: List<Endpoint>,
        selectedEndpoints: List<Endpoint>,
        responderItems: List<NormeMexDetails.Target>?
    ): List<DelegateAdapter.AdapterItem> {
        val items = ArrayList<DelegateAdapter.AdapterItem>()
        for (endpoint in endpoints) {
            // Because && binds tighter than ||, an endpoint matches on equal id, or when both it
            // and the selected endpoint are APP. So any APP endpoint passed in checks the APP row
            // even if its id differs.
            val selected = selectedEndpoints
                .any { selectedEndpoint ->
                    (selectedEndpoint.id == endpoint.id ||
                        selectedEndpoint.channel ===
                        endpoint.channel && endpoint.channel === ChannelType.APP)
                } || responderItems.orEmpty()
                .any { item ->
                    item is NormeMexDetails.EndpointTarget &&
                        item.id() == endpoint.id &&
                        item.channel() == TargetChannel.APP &&
                        endpoint.channel === ChannelType.APP
                }
            items.add(ChannelViewItem(endpoint, selected))
        }
        return items
    }

    /**
     * Collects the endpoints of checked rows in list order. The list is empty if the adapter is
     * null. If the fragment has no activity, no result is set and nothing finishes.
     */
    private fun returnSelectedItems() {
        val returnIntent = Intent()
        val selectedItems = ArrayList<Endpoint>()
        val adapterItems = adapter?.getItems()
        if (adapterItems != null) {
            for (adapterItem in adapterItems) {
                if (adapterItem is ChannelViewItem) {
                    if (adapterItem.selected) {
                        selectedItems.add(adapterItem.endpoint)
                    }
                }
            }
        }
        // Same key that onNext reads from the arguments, so the caller can pass this result back
        // in next time.
        returnIntent.putParcelableArrayListExtra("selected_items", selectedItems)
        val activity = activity
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }

    /**
     * Shows the list and hides the spinner; the null-safe binding reads make this a no-op before
     * the view exists.
     */
    private fun showList() {
        DimensionUtils.setVisibilityIfChanged(binding?.list, View.VISIBLE)
        DimensionUtils.setVisibilityIfChanged(binding?.loading, View.GONE)
    }

    private fun showLoading() {
        DimensionUtils.setVisibilityIfChanged(binding?.list, View.GONE)
        DimensionUtils.setVisibilityIfChanged(binding?.loading, View.VISIBLE)
    }

    /**
     * The delegate is registered with type 1 to match ChannelViewItem.getType. It is registered
     * only when a context is available at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null)
            responderId = args.getString("AUTO_RESPONDER_ID")
        adapter = DelegateAdapter()
        val context = context
        if (context != null) {
            adapter?.addDelegate(ChannelPickerAdapter(context, 1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChannelsPickerBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }

    /**
     * Disposes the picker call before the view is torn down, so that no late result touches a dead
     * binding.
     */
    override fun onDestroyView() {
        channelsPicker.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bind = binding
        val context = context
        // The whole view setup, including the query, is skipped when either the binding or the
        // context is missing.
        if (bind != null && context != null) {
            val toolbarConfig = ToolbarConfig(getString(R.string.channels), null, true, 0)
            bind.toolbar?.getRoot()?.let { setToolbar(it as Toolbar, toolbarConfig) }
            getToolbar()?.inflateMenu(R.menu.done)

            // The done item returns the selection and consumes the click. Any other item returns
            // false, so it is left for other handlers.
            getToolbar()?.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    if (item.itemId == R.id.done) {
                        returnSelectedItems()
                        return true
                    } else {
                        return false
                    }
                }
            })

            val linearLayoutManager = LinearLayoutManager(context)
            bind.list.setLayoutManager(linearLayoutManager)
            val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.getOrientation())
            val drawable = ContextCompat.getDrawable(context, R.drawable.simple_list_divider)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            bind.list.addItemDecoration(dividerItemDecoration)
            bind.list.setAdapter(adapter)
            // The spinner stays up until onNext or onError calls showList.
            showLoading()
            channelsPicker.execute(object : ResultObserver<ChannelsPickerResult>() {
                override fun onNext(data: ChannelsPickerResult) {
                    super.onNext(data)
                    channelItems = data.normeMex?.fragments()?.normeMexDetails()?.targets()
                    val channels = ArrayList<Endpoint>()
                    // Only EMAIL and SMS endpoints are kept; every other channel type from the
                    // result is dropped.
                    val endpointChannelType = data.endpoints
                        .filter { item ->
                            (item.channel() ===
                                EndpointChannel.EMAIL || item.channel() ===
                                EndpointChannel.SMS)
                        }

                    channels.addAll(
                        endpointChannelType
                            .map {
                                Endpoint.from(it)
                            }
                    )

                    // The APP endpoint is inserted at index 0, so it is always the first row. For
                    // example, one email and one SMS endpoint give the rows APP, email, SMS.
                    channels.add(
                        0, Endpoint(
                            ChannelType.APP,
                            BaymaxUtils.getAppEndpointId(),
                            "APP",
                            "APP"
                        )
                    )
                    // If this argument is missing, the adapter is not updated, so the list shows
                    // whatever rows it already held, which are none on the first load.
                    val selectedEndpoints = arguments?.getParcelableArrayList<Endpoint>("selected_items")
                    if (selectedEndpoints != null) {
                        adapter?.setItems(
                            buildChannelItems(
                                channels,
                                selectedEndpoints,
                                channelItems
                            )
                        )
                    }
                    showList()
                }

                // On failure the list is still shown, with no new rows, after the base handling
                // runs.
                override fun onError(error: Throwable) {
                    super.onError(error)
                    showList()
                }
            }, responderId)
        }
    }

    /**
     * Back behaves like done: it returns the current selection and consumes the press.
     */
    override fun onBackPressed(): Boolean {
        returnSelectedItems()
        return true
    }

    /**
     * A mutable row model. selected is changed by the checkbox listener and read by
     * returnSelectedItems.
     */
    private class ChannelViewItem(endpoint: Endpoint, selected: Boolean) : DelegateAdapter.AdapterItem {
        val endpoint: Endpoint
        var selected: Boolean = false

        init {
            this.endpoint = endpoint
            this.selected = selected
        }

        override fun getType(): Int {
            return 1
        }
    }

    /**
     * Row holder. The updating flag keeps the checkbox listener from writing back while a bind is
     * in progress.
     */
    private inner class ChannelViewHolder(binding: ItemChannelPickerBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: ItemChannelPickerBinding
        var updating: Boolean = false

        init {
            this.binding = binding
            // Tapping anywhere on the row toggles the checkbox, which fires the checked-change
            // listener below.
            binding.getRoot().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@ChannelViewHolder.binding.checkBox.toggle()
                }
            })
            binding.checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // During a bind, setting the checked state would otherwise write back to the
                    // model and call notifyItemChanged from inside binding.
                    if (updating) {
                        return
                    }
                    // A holder whose layout position is pending or that has been removed reports
                    // NO_POSITION, so the change is ignored.
                    val position = getAdapterPosition()
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }

                    // This assumes every row is a ChannelViewItem, which holds because
                    // buildChannelItems makes only that type.
                    val item = adapter?.getItem(position)
                    (item as ChannelViewItem).selected = isChecked
                    // Rebinds the row so its checked state is applied again from selected under
                    // the updating guard.
                    adapter!!.notifyItemChanged(position)
                }
            })
        }
    }

    /**
     * Delegate for type 1 rows. It inflates ItemChannelPickerBinding and fills in the title and
     * subtitle by channel type.
     */
    private inner class ChannelPickerAdapter(context: Context, adapterType: Int) :
        DelegateAdapter.DelegateItemBinder<ChannelViewItem, ChannelViewHolder>(context, adapterType) {

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val mLayoutInflater = LayoutInflater.from(getContext())
            val binding = ItemChannelPickerBinding.inflate(mLayoutInflater, parent, false)
            return ChannelViewHolder(binding)
        }

        override fun onBindViewHolder(item: ChannelViewItem, holder: ChannelViewHolder) {
            // The flag is raised before the checked state is set and lowered only after
            // executePendingBindings, so the checkbox update lands while it is still true.
            holder.updating = true
            holder.binding.setChecked(item.selected)
            val channelType = item.endpoint.channel
            // A null channel gives a row with an empty title and subtitle.
            if (channelType != null) {
                // Display strings with different values depending on channel type
                when (channelType) {
                    ChannelType.APP -> {
                        holder.binding.setTitle(getString(R.string.channel_secure_message_title))
                        holder.binding.setSubtitle(getString(R.string.channel_secure_message_subtitle))
                    }
                    ChannelType.SMS -> {
                        holder.binding.setTitle(getString(R.string.channel_text_message_title))
                        // The SMS subtitle formats the endpoint's displayValue into the string
                        // resource, just as the email subtitle does.
                        holder.binding.setSubtitle(
                            getString(
                                R.string.channel_text_message_subtitle, item.endpoint.displayValue
                            )
                        )
                    }
                    ChannelType.EMAIL -> {
                        holder.binding.setTitle(getString(R.string.email))
                        holder.binding.setSubtitle(
                            getString(
                                R.string.channel_email_subtitle, item.endpoint.displayValue
                            )
                        )
                    }
                    else -> {
                        // Any other channel type also gets a blank title and subtitle.
                        holder.binding.setTitle("")
                        holder.binding.setSubtitle("")
                    }
                }
            } else {
                holder.binding.setTitle("")
                holder.binding.setSubtitle("")
            }
            // Applies the pending binding values now rather than on the next frame, so any
            // checked-change callback runs before updating is reset.
            holder.binding.executePendingBindings()
            holder.updating = false
        }
    }
}
