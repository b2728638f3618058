/*
 * Shows the transaction layout and subscribes to TransactionEvent on LiveEventBus as a sticky
 * observer, so an event posted before the screen was created is still delivered to it.
 */
package com.mj.app.galrotor.common.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.viewmodel.vessel.EmptyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.message.TransactionEvent

class TransactionActivity : ComponentActivity() {
    private val model: EmptyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_layout)
        // The channel key is the event class's simple name, or "def" if it has none, and senders
        // must post under that same key to reach this observer.
        LiveEventBus.get(TransactionEvent::class.simpleName ?: "def", TransactionEvent::class.java)
            .observeSticky(
                this,
                TransactionEventObserver.instance
            )
    }

    class TransactionEventObserver<T> : Observer<TransactionEvent> {
        companion object {
            /**
             * One shared instance is used, so every TransactionActivity registers the same
             * observer object, each bound to its own lifecycle.
             */
            val instance = TransactionEventObserver<Any>()
        }

        override fun onChanged(event: TransactionEvent) {
        }
    }


}
