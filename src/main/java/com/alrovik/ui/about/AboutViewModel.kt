/*
 * Hilt-created view model for the about screen, holding its weak navigator; Hilt injects a
 * HelpRepo.
 */
package com.alrovik.ui.about

import com.alrovik.data.network.repo.HelpRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(private val helpRepo: HelpRepo) :
    BaseViewModel<AboutNavigator>()
