/*
 * Shows the user's conversation list and keeps it current from a view model and an app-wide event
 * bus. The view binding is made in onCreateView, and onActivityCreated then wires swipe refresh,
 * load-on-exposure paging, the adapter, click handling and observers onto it. Row clicks go two
 * ways: one action toggles notification for that conversation, and any other posts a GoChats event
 * carrying the conversation's targetId. The list is refreshed on every onStart, on a pull to
 * refresh, and when SetUnread or Refresh events arrive. On the first run only, it also sets up
 * notification permission.
 */
package com.mj.app.galrotor.common.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentMessageBinding
import app.ui.adapter2.BaseListAdapter
import app.im.chat.adapter.ConversationAdapter
import app.report.task.listener.ValueCallback
import app.home.viewmodel.IMMessageViewModel
import app.view.util.ViewInflater
import app.cache.sync.UserActionStore
import app.report.util.notify.NotifyPermissionHelper
import app.util.NotificationHelper
import app.report.util.logMessage
import app.report.util.prefs.PrefsHelper.AppPrefs as SharedUtil
import app.lib.client.support.core.Bootstrap
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.common.bean.UserAction
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import kotlinx.coroutines.launch

class MessageFragment : Fragment() {

    /**
     * Gives every row a 2-pixel bottom offset, which shows as a thin gap between conversations.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, 0, 2)
        }
    }
    /**
     * Public and created with the fragment, so the RecyclerView and the conversations observer
     * share this one instance.
     */
    val adapter = ConversationAdapter()
    private val viewModel: IMMessageViewModel by viewModels()
    /**
     * Assigned only inside the activity?.let block below; reading it when no activity was attached
     * throws, because it is lateinit.
     */
    lateinit var mContext: FragmentActivity

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onActivityCreated, so the
     * wiring below can read it.
     */
    lateinit var binding: FragmentMessageBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view-start action is recorded before any other setup, even if the activity turns out
        // to be null.
        UserActionStore.getInstance().saveAction(
            UserAction(
                UserAction.Action.StartView,
                0,
                MessageFragment::class.java.simpleName,
                "首页--消息列表"
            )
        )
        super.onActivityCreated(savedInstanceState)
        Bootstrap.init(activity)
        // With no attached activity, none of the listeners, observers or first-run steps below are
        // set up.
        activity?.let {
            mContext = it

            // Only a true value triggers a refresh, but the spinner is cleared at once either way
            // rather than when data arrives.
            ViewInflater.bindRefresh(binding.swipe) {
                if (it) {
                    viewModel.onRefresh()
                }
                binding.swipe.isRefreshing = false
            }
            // The callback's value is ignored, so every exposure callback asks the view model for
            // the next page.
            ViewInflater.bindExposure(binding.list, object : ValueCallback<Boolean> {
                override fun call(value: Boolean?) {
                    viewModel.loadMore()
                }
            })

            binding.list.adapter = adapter
            binding.list.setHasFixedSize(true)
            binding.list.layoutManager = LinearLayoutManager(
                binding.list.context, RecyclerView.VERTICAL, false
            )
            val spacingItemDecoration = SpacingItemDecoration()
            binding.list.addItemDecoration(spacingItemDecoration)
            val defaultItemAnimator = DefaultItemAnimator()
            // Rows are added and removed with one-second animations (1000 ms each).
            defaultItemAnimator.setAddDuration(1000)
            defaultItemAnimator.setRemoveDuration(1000)
            binding.list.itemAnimator = defaultItemAnimator
            adapter.setItemClickListener(
                object : BaseListAdapter.BaseListItemClickListener<MarsImConversation> {
                    override fun onItemClick(position: Int, action: Int, data: MarsImConversation) {
                        // Action 10222 only toggles notification for this conversation; every
                        // other action opens the chat via the event bus.
                        if (action != 10222) {
                            logMessage("发送消息")
                            val message = DefaultMessage(
                                DefaultMessage.Action.GoChats,
                                data.targetId
                            )
                            MarsEventBus.post(message)
                        } else {
                            viewModel.toggleNotify(data)
                        }
                    }

                })

            // Tied to the view lifecycle so updates stop when the view is destroyed; each emitted
            // list replaces the adapter's data.
            viewModel.conversations.observe(viewLifecycleOwner, Observer<List<MarsImConversation>> {
                lifecycleScope.launch {
                    adapter.setData(it)
                }
            })

            MarsEventBus.observe<DefaultMessage>(viewLifecycleOwner, Observer {
                // SetUnread refreshes with true and Refresh with false; every other action is
                // ignored.
                when (it.action) {
                    DefaultMessage.Action.SetUnread -> {
                        viewModel.refreshConversations(true)
                    }

                    DefaultMessage.Action.Refresh -> {
                        viewModel.refreshConversations(false)
                    }

                    else -> {
                    }
                }
            })
            // Only on the first run: create the notification channel and ask for the notification permission
            lifecycleScope.launch {
                // Once this key is stored, later runs skip the block. The flag is written before
                // the dialog is shown, so the dialog is offered at most once.
                val hasWarn = SharedUtil.has("PERMISSION_SHOW_NOTIFY_001")
                if (!hasWarn) {
                    NotificationHelper
                        .createNotificationChannel(NotificationManagerCompat.from(mContext))
                    SharedUtil.put("PERMISSION_SHOW_NOTIFY_001", true)

                    NotifyPermissionHelper.showNotifyDialog(mContext)
                    {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Refreshes each time the fragment becomes started, in addition to pull-to-refresh and bus
     * events.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onRefresh()
    }
}
