/*
 * Creates a fresh sign-up view; the builder calls it once per build.
 */
package com.evlevo.sample.signup

interface SignUpViewFactory { fun create(): SignUpView }
