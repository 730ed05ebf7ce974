/*
 * Memberless interface that AddressBook implements to become the view model's navigator.
 */
package com.alrovik.ui.address_book

interface AddressBookNavigator
