/*
 * Shows an announcement's details through a data-bound layout tied to an
 * AnnouncementDetailViewModel. Once the view is in place, the view model's events go to the base
 * activity's observer.
 */
package com.privolor.util

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.privolor.business.R

import oo.AnnouncementDetailViewModel
import oo.AnnouncementDetailViewModelFactory
import oo.BaseActivity

import pn.AnnouncementDetailBinding

import q6.DataBindingUtil

class AnnouncementDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(
            this,
            AnnouncementDetailViewModelFactory(this)
        )[AnnouncementDetailViewModel::class]
        // Inflated with no parent and not attached, so the setContentView call below adds the root
        // itself.
        val binding = DataBindingUtil.inflate<AnnouncementDetailBinding>(
            layoutInflater,
            R.layout.announcement_detail,
            null,
            false
        ).apply {
            this@AnnouncementDetailActivity.setSupportActionBar(toolbar)
            setViewModel(viewModel)
            // Without a lifecycle owner, bound observable values would not refresh the views.
            setLifecycleOwner(this@AnnouncementDetailActivity)
        }
        setContentView(binding.root)
        viewModel.events.observe(this, observer)
    }
}
