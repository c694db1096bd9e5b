/*
 * Keeps one immutable view model and replaces it with a copy on each present call, re-rendering
 * the whole model each time. It also relays view callbacks to the interactor.
 */
package com.evlevo.sample.settings

import com.evlevo.Presenter

internal class SettingsPresenter(
    view: SettingsViewable,
) : Presenter<SettingsViewable, SettingsPresentableListener>(view),
    SettingsPresentable,
    SettingsViewDelegate {

    /**
     * Holds the SettingsViewModel defaults until the interactor's first present call.
     */
    private var viewModel = SettingsViewModel()

    /**
     * Every change re-renders the full model, so three present calls render three times.
     */
    private fun update(transform: (SettingsViewModel) -> SettingsViewModel) {
        viewModel = transform(viewModel)
        view.renderSettings(viewModel)
    }

    override fun presentEmail(email: String?) {
        // A null email becomes an empty string, so the value stored here is never null.
        update { it.copy(email = email.orEmpty()) }
    }

    override fun presentDeleting(deleting: Boolean) {
        update { it.copy(isDeleting = deleting) }
    }

    override fun presentPremium(isPremium: Boolean) {
        update { it.copy(isPremium = isPremium) }
    }

    /**
     * Appearance events are accepted but not forwarded.
     */
    override fun didAppear() {}
    override fun willDisappear() {}
    override fun didTapBack() { listener?.back() }
    override fun didTapHousehold() { listener?.household() }
    override fun didCloseHousehold() { listener?.closeHousehold() }
    override fun didTapPlaces() { listener?.places() }
    override fun didClosePlaces() { listener?.closePlaces() }
    override fun didTapSignOut() { listener?.signOut() }
    override fun didConfirmDeleteAccount() { listener?.deleteAccount() }
    override fun didTapUpgrade() { listener?.upgrade() }
    override fun didTapSimulateCrash() { listener?.simulateCrash() }
}
