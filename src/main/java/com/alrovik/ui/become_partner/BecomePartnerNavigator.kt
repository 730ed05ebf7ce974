/*
 * Navigator callback type for the become-partner screen; it declares no methods.
 */
package com.alrovik.ui.become_partner

interface BecomePartnerNavigator
