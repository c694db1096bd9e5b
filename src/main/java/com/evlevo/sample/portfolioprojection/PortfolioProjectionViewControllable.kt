/*
 * The screen-specific type under which the router exposes its view.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.ViewControllable

interface PortfolioProjectionViewControllable : ViewControllable
