/*
 * Builds a scrollable referral screen from static user and referral data. The user, summary, tiers
 * and members are read on each composition. A remembered date filter narrows the member list, and
 * the sections are laid out in a LazyColumn in a fixed order. Changing selectedDateFilter, which
 * ReferralFilter receives, recomposes the screen and recomputes filteredMembers.
 */
package com.bellalia.app.ui.screens.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockInvestments
import com.bellalia.app.data.mock.MockReferrals
import com.bellalia.app.data.mock.MockUser

@Composable
fun ReferralScreen(navController: NavController) {

    val user = MockUser.currentUser
    val referralData = MockReferrals.summary
    val tiers = MockReferrals.referralTiers
    val members = MockReferrals.referrals

    // Starts at "All", which matches no case below and so falls to else, showing every member.
    val selectedDateFilter = remember { mutableStateOf("All") }

    // Both flags are remembered across recompositions and passed to ReferralLinkCard along with
    // the scope, clipboard and context.
    val copiedCodeToast = remember { mutableStateOf(false) }
    val copiedLinkToast = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current

    // Fall back to the first level when the invite count matches none
    val currentMotherLevel = MockInvestments.getLevelForInvites(referralData.totalReferrals)
        ?: MockInvestments.motherAccountLevels[0]

    // The user's referral code goes in as the ref query parameter, and the link is rebuilt on each
    // recomposition.
    val referralLink =
        "https://referral-host.example/register?ref=${user.referralCode}"

    // Matches on joinedDate label strings, not real dates. For example, with "Week" selected, a
    // member labeled "Today" is kept, while "Month" or any unknown value returns the full list.
    val filteredMembers = when (selectedDateFilter.value) {

        "Today" ->
            members.filter { it.joinedDate == "Today" }

        "Yesterday" ->
            members.filter { it.joinedDate == "Yesterday" }

        "Week" ->
            members.filter {
                // Week is cumulative, so it also keeps members labeled Today or Yesterday.
                it.joinedDate == "Week" ||
                        it.joinedDate == "Today" ||
                        it.joinedDate == "Yesterday"
            }

        "Month" -> members

        else -> members
    }

    LazyColumn(

        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp),

        verticalArrangement = Arrangement.spacedBy(16.dp)

    ) {

        item {

            ReferralHeader(navController)

        }

        item {

            ReferralStats(referralData, currentMotherLevel)

        }

        item {

            ReferralLinkCard(
                user,
                clipboardManager,
                scope,
                copiedCodeToast,
                referralLink,
                context,
                copiedLinkToast,
                referralData
            )

        }

        item {

            ReferralTiers(tiers)

        }

        item {

            ReferralFilter(
                selectedDateFilter
            )

        }

        // Adds one row per filtered member. An empty filter result shows no rows, but the other
        // sections still render.
        items(filteredMembers) { member ->

            ReferralMember(member)

        }

        // The footer follows the member rows, so its position shifts with how many members the
        // filter admits.
        item {

            ReferralFooter()

        }

    }

}
