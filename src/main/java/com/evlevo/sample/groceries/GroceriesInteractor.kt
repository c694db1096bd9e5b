package com.evlevo.sample.groceries

import com.evlevo.PresentableInteractor
import com.evlevo.sample.addgroceryitem.AddGroceryItemInteractable
import com.evlevo.sample.editgroceryitem.EditGroceryItemInteractable
import com.evlevo.sample.services.GroceriesServiceInterface
import com.evlevo.sample.services.GroceryItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The Interactor that drives the groceries.
 *
 * It holds the groceries as business state. On activation it loads the list through the
 * injected [groceriesService] and presents the items and the loading overlay. Toggles are
 * applied locally first and rolled back if the service rejects them; deletes and clears
 * go to the service and then reload the list. Failures are shown as error messages.
 *
 * It routes to the add- and edit-item screens and reloads the list when they finish.
 */
class GroceriesInteractor(
    presenter: GroceriesPresentable,
    private val groceriesService: GroceriesServiceInterface,
) : PresentableInteractor<GroceriesPresentable, GroceriesListener>(presenter),
    GroceriesInteractable,
    GroceriesPresentableListener {

    override var router: GroceriesRouting? = null

    /**
     * Cached groceries.
     */
    private var items: List<GroceryItem> = emptyList()

    override fun didBecomeActive() {
        super.didBecomeActive()
        loadItems()
    }

    private fun loadItems() {
        presenter.presentLoading()
        activeScope.launch {
            try {
                // The cache is replaced only when the fetch succeeds. On failure the previous
                // items stay.
                items = groceriesService.fetch()
                presenter.hideLoading()
                presenter.present(items)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                presenter.presentError(throwable.message ?: "Couldn't load your list.")
            }
        }
    }

    override fun addItem() {
        router?.routeToAddItem()
    }

    override fun editItem(id: String) {
        // An unknown id opens no edit screen.
        val item = items.firstOrNull { it.id == id } ?: return
        router?.routeToEditItem(item)
    }

    override fun retry() {
        loadItems()
    }

    override fun toggleItem(id: String) {
        // An id not in the cached list does nothing and sends no request.
        val item = items.firstOrNull { it.id == id } ?: return
        // A failed update restores only the flipped item, so other flips and newer lists stay. If
        // item "a" goes from unchecked to checked and the update fails, "a" shows unchecked again.
        val flipped = item.copy(checked = !item.checked)
        items = items.map { if (it.id == id) flipped else it }
        presenter.present(items)
        activeScope.launch {
            try {
                // The update sends every field of the flipped copy, so name and quantity are sent
                // along with the new checked value.
                groceriesService.update(flipped.id, flipped.name, flipped.quantity, flipped.checked)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                // Revert the optimistic flip.
                items = items.map { if (it.id == id) item else it }
                presenter.present(items)
                presenter.presentError(throwable.message ?: "Couldn't update the item.")
            }
        }
    }

    override fun deleteItem(id: String) {
        presenter.presentLoading()
        activeScope.launch {
            try {
                groceriesService.delete(id)
                // Refetch instead of removing the item locally, so the shown list is whatever the
                // service now holds.
                items = groceriesService.fetch()
                presenter.hideLoading()
                presenter.present(items)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                presenter.presentError(throwable.message ?: "Couldn't delete the item.")
            }
        }
    }

    override fun clearCompleted() {
        presenter.presentLoading()
        activeScope.launch {
            try {
                groceriesService.clearCompleted()
                items = groceriesService.fetch()
                presenter.hideLoading()
                presenter.present(items)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                presenter.presentError(throwable.message ?: "Couldn't clear completed items.")
            }
        }
    }

    override fun clearAll() {
        presenter.presentLoading()
        activeScope.launch {
            try {
                groceriesService.clearAll()
                items = groceriesService.fetch()
                presenter.hideLoading()
                presenter.present(items)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                presenter.presentError(throwable.message ?: "Couldn't clear the list.")
            }
        }
    }

    override fun refresh() {
        // Refresh uses the refreshing indicator, not the loading overlay used for first load and
        // edits.
        presenter.presentRefreshing(true)
        activeScope.launch {
            try {
                items = groceriesService.fetch()
                presenter.present(items)
                presenter.presentRefreshing(false)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                presenter.presentError(throwable.message ?: "Couldn't refresh.")
            }
        }
    }

    override fun didFinishAddItem(interactor: AddGroceryItemInteractable) {
        router?.routeAwayFromAddItem()
        // Add and edit change the service's data, not this cache, so the list is reloaded after
        // the child closes.
        loadItems()
    }

    override fun didFinishEditItem(interactor: EditGroceryItemInteractable) {
        router?.routeAwayFromEditItem()
        loadItems()
    }
}
