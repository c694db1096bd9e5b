/*
 * Callback a parent implements to receive the session once authentication completes.
 */
package com.evlevo.sample.landing

import com.evlevo.sample.services.Session

interface LandingListener {
    fun didAuthenticate(session: Session, inviteCode: String)
}
