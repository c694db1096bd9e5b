package com.evlevo.sample.details

import com.evlevo.PresentableInteractor
import com.evlevo.sample.details.tab.DetailTabKind
import com.evlevo.sample.services.Item
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [PresentableInteractor] that:
 *  1. presents its [item] on activation,
 *  2. routes to the overview and performance tabs via [DetailsRouting],
 *  3. presents the selected tab and updates it on tab taps,
 *  4. starts a long-running coroutine that logs "insights" progress —
 *     diagnostic output showing that the coroutine is cancelled when
 *     the RIB detaches.
 */
class DetailsInteractor(
    presenter: DetailsPresentable,
    private val item: Item,
) : PresentableInteractor<DetailsPresentable, DetailsListener>(presenter),
    DetailsInteractable,
    DetailsPresentableListener {

    override var router: DetailsRouting? = null

    private var selectedTab: DetailTabKind = DetailTabKind.OVERVIEW

    override fun didBecomeActive() {
        // The base activation runs first so activeScope is live before the coroutine launches.
        super.didBecomeActive()
        presenter.presentItem(item)
        // Both tabs are routed up front; switching tabs only changes which one is presented.
        router?.routeToOverview(item)
        router?.routeToPerformance(item)
        // The first activation presents OVERVIEW, the initial value of selectedTab.
        presenter.presentSelectedTab(selectedTab)
        startBackgroundInsights()
    }

    // ── RIB listener ────────────────────────────────────────────────────────

    override fun close() {
        listener?.didCompleteDetails(this)
    }

    // ── Tab selection ───────────────────────────────────────────────────────

    override fun openTab(kind: DetailTabKind) {
        // Tapping the current tab re-presents nothing.
        if (selectedTab == kind) return
        selectedTab = kind
        presenter.presentSelectedTab(kind)
    }

    // ── Long-running coroutine for cancellation verification ────────────────

    private fun startBackgroundInsights() {
        // Launched in activeScope, so detaching the RIB cancels it.
        activeScope.launch {
            System.out.println("[Details ${item.id}] insights: started")
            try {
                val score = withContext(Dispatchers.Default) {
                    var acc = 0.0
                    repeat(STEPS) { step ->
                        ensureActive()      // bail out promptly once the RIB detaches
                        delay(STEP_MILLIS)
                        // With an item.value of length 5, the score is 5 × (1 + 2 + … + 40) = 5 ×
                        // 820 = 4100.
                        acc += (item.value.length * (step + 1)).toDouble()
                        System.out.println("[Details ${item.id}] insights: step ${step + 1}/$STEPS")
                    }
                    acc
                }
                System.out.println("[Details ${item.id}] insights: completed (score=$score)")
            } catch (e: CancellationException) {
                System.out.println("[Details ${item.id}] insights: cancelled (RIB detached)")
                // Rethrown so the coroutine still ends as cancelled instead of completing
                // normally.
                throw e
            }
        }
    }

    private companion object {
        /**
         * 40 steps of 250 ms run for about 10 seconds, long enough to detach the RIB mid-run.
         */
        const val STEPS = 40
        const val STEP_MILLIS = 250L
    }
}
