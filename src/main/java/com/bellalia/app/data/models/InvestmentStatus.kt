/*
 * Lists the four lifecycle states an investment can be in.
 */
package com.bellalia.app.data.models

enum class InvestmentStatus { ACTIVE, COMPLETED, CANCELLED, PENDING }
