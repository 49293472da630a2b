/*
 * Holds the support tickets as Compose snapshot state, next to a fixed FAQ list. The ticket list
 * is never changed in place. addTicket builds a new list with the new ticket at the head and
 * assigns it to the delegated property, and that assignment is what notifies composables that read
 * tickets. The seed tickets are already in descending createdAt order, so prepending keeps the
 * newest first as long as callers add tickets as they are created. The FAQ list is a plain val and
 * never changes.
 */
package com.bellalia.app.data.mock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bellalia.app.data.models.FAQ
import com.bellalia.app.data.models.SupportTicket
import com.bellalia.app.data.models.TicketCategory
import com.bellalia.app.data.models.TicketReply
import com.bellalia.app.data.models.TicketStatus

object MockSupport {
    /**
     * The delegate is read-only List state, so editing a ticket, for example adding a reply, also
     * means assigning a whole new list with that ticket swapped for a copy. The seed data pairs
     * status with replies: the OPEN ticket has an empty replies list, and the IN_PROGRESS and
     * RESOLVED tickets each carry one reply with isAdmin set to true.
     */
    var tickets by mutableStateOf(
        listOf(
            SupportTicket(
                id = "TKT-001",
                subject = "Withdrawal taking too long",
                message = "I submitted a withdrawal request 3 days ago but it still shows as pending. Please help.",
                category = TicketCategory.WITHDRAWAL,
                status = TicketStatus.IN_PROGRESS,
                createdAt = "2024-11-03",
                updatedAt = "2024-11-04",
                replies = listOf(
                    TicketReply(
                        id = "RPL-001",
                        message = "Thank you for reaching out. We are looking into your withdrawal request. Due to high volume, processing may take up to 48 hours. We apologize for the delay.",
                        isAdmin = true,
                        senderName = "Support Team",
                        createdAt = "2024-11-04"
                    )
                )
            ),
            SupportTicket(
                id = "TKT-002",
                subject = "Deposit not reflected",
                message = "I made a deposit of ৳15,000 via Rocket but it was rejected. The transaction ID is correct.",
                category = TicketCategory.DEPOSIT,
                status = TicketStatus.OPEN,
                createdAt = "2024-11-01",
                updatedAt = "2024-11-01",
                replies = emptyList()
            ),
            SupportTicket(
                id = "TKT-003",
                subject = "How to upgrade investment plan?",
                message = "I want to move my investment from Starter Basic to Silver Growth. Is it possible?",
                category = TicketCategory.INVESTMENT,
                status = TicketStatus.RESOLVED,
                createdAt = "2024-10-25",
                updatedAt = "2024-10-26",
                replies = listOf(
                    TicketReply(
                        id = "RPL-002",
                        message = "You can start a new investment in the Silver Growth plan once your current Starter Basic plan matures. Unfortunately, mid-term upgrades are not supported at this time.",
                        isAdmin = true,
                        senderName = "Support Team",
                        createdAt = "2024-10-26"
                    )
                )
            )
        )
    )

    /**
     * Here category is free text, not the TicketCategory enum that tickets use. Any grouping or
     * filtering by category therefore depends on the exact spelling and case. Two entries share
     * the "Investment" category, so a group built from this list can hold more than one question.
     */
    val faqs = listOf(
        FAQ(
            id = "FAQ-001",
            question = "How do I deposit funds?",
            answer = "You can deposit via bKash, Nagad, or Rocket. Go to Wallet → Deposit, select your payment method, enter the amount, and submit the transaction ID after payment.",
            category = "Deposit"
        ),
        FAQ(
            id = "FAQ-002",
            question = "How long does withdrawal take?",
            answer = "Withdrawals are processed within 24-48 hours on business days. A small processing fee may apply depending on the payment method.",
            category = "Withdrawal"
        ),
        FAQ(
            id = "FAQ-003",
            question = "Are my investments guaranteed?",
            answer = "All investments carry risk. Past performance does not guarantee future returns. Please read our Risk Disclosure policy before investing. Never invest more than you can afford to lose.",
            category = "Investment"
        ),
        FAQ(
            id = "FAQ-004",
            question = "How does the referral program work?",
            answer = "Share your unique referral code. When someone registers and invests, you earn commissions across 6 tiers: Tier 1 (8%), Tier 2 (4%), Tier 3 (2%), Tier 4 (1%), Tier 5 (0.5%), Tier 6 (0.25%).",
            category = "Referral"
        ),
        FAQ(
            id = "FAQ-005",
            question = "What is KYC and why is it required?",
            answer = "KYC (Know Your Customer) is required for security and regulatory compliance. You need to verify your NID and personal information to access all features including withdrawals.",
            category = "Account"
        ),
        FAQ(
            id = "FAQ-006",
            question = "Can I cancel an active investment?",
            answer = "Early cancellation depends on your investment plan. Some plans allow early withdrawal with a fee. Check your plan details or contact support for assistance.",
            category = "Investment"
        )
    )

    /**
     * Inserts the ticket without checking its id against the existing ones. Passing a ticket whose
     * id is already present leaves two entries with that id, the new one first.
     */
    fun addTicket(ticket: SupportTicket) {
        // Produces a list one longer than before, with the new ticket at index 0. For example, the
        // three seed tickets become four, and the old first ticket moves to index 1.
        tickets = listOf(ticket) + tickets
    }
}
