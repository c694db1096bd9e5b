/*
 * Holds one immutable view model and replaces it with a changed copy on every present call. Each
 * copy goes to the view whole, so every render carries the full state. View events arrive through
 * the delegate methods and pass straight to the listener. When the listener is null, those events
 * are dropped.
 */
package com.evlevo.sample.groceries

import com.evlevo.Presenter
import com.evlevo.sample.services.GroceryItem

class GroceriesPresenter(view: GroceriesViewable) :
    Presenter<GroceriesViewable, GroceriesPresentableListener>(view),
    GroceriesPresentable,
    GroceriesViewDelegate {

    /**
     * Starts with the empty-pantry line; nothing here changes jarvisLine, so every copy keeps it.
     */
    private var current = GroceriesViewModel(jarvisLine = JARVIS_EMPTY_LINE)

    override fun presentLoading() {
        // Starting a load also clears any earlier error message.
        current = current.copy(isLoading = true, errorMessage = null)
        view.renderGroceries(current)
    }

    override fun hideLoading() {
        current = current.copy(isLoading = false)
        view.renderGroceries(current)
    }

    override fun present(items: List<GroceryItem>) {
        val rows = items.map {
            GroceryRow(
                id = it.id,
                name = it.name,
                quantityLabel = it.quantity,
                checked = it.checked
            )
        }
        // The new rows replace the whole list, but the loading and refreshing flags stay as they
        // were, so callers must clear them separately.
        current = current.copy(
            items = rows,
            errorMessage = null
        )
        view.renderGroceries(current)
    }

    override fun presentRefreshing(visible: Boolean) {
        current = current.copy(isRefreshing = visible)
        view.renderGroceries(current)
    }

    override fun presentError(message: String) {
        // An error ends both loading and refreshing, so no spinner stays up next to the message.
        current = current.copy(
            isLoading = false,
            isRefreshing = false,
            errorMessage = message
        )
        view.renderGroceries(current)
    }

    override fun didAppear() {}
    override fun willDisappear() {}

    override fun didTapAddItem() { listener?.addItem() }

    override fun didTapItem(id: String) { listener?.editItem(id) }

    override fun didToggleItem(id: String) { listener?.toggleItem(id) }

    override fun didDeleteItem(id: String) { listener?.deleteItem(id) }

    override fun didClearCompleted() { listener?.clearCompleted() }

    override fun didClearAll() { listener?.clearAll() }

    override fun didPullToRefresh() { listener?.refresh() }

    override fun didTapRetry() { listener?.retry() }

    private companion object {
        const val JARVIS_EMPTY_LINE =
            "The pantry's in order, sir. Add the first item whenever you're ready."
    }
}
