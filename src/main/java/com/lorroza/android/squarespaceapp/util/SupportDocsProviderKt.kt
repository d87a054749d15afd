/*
 * Per-language privacy-policy and terms-of-service links used by SupportDocsProvider. They are
 * internal, so only this module can read them.
 */
@file:JvmName("SupportDocsProviderKt")

package com.lorroza.android.squarespaceapp.util

/**
 * The English entry is also the fallback for every language without its own link.
 */
internal const val PRIVACY_POLICY_EN = "https://www.lorroza.com/privacy/"
internal const val PRIVACY_POLICY_FR = "https://fr.lorroza.com/confidentialite"
internal const val PRIVACY_POLICY_DE = "https://de.lorroza.com/datenschutz"
internal const val PRIVACY_POLICY_ES = "https://es.lorroza.com/privacidad"
internal const val PRIVACY_POLICY_IT = "https://it.lorroza.com/Privacy"
internal const val PRIVACY_POLICY_PT = "https://pt.lorroza.com/privacidade"

/**
 * Each terms entry pairs with the privacy entry that has the same suffix. A new language needs
 * both entries plus a branch in each provider method.
 */
internal const val TERMS_OF_SERVICE_EN = "https://www.lorroza.com/terms-of-service"
internal const val TERMS_OF_SERVICE_FR = "https://fr.lorroza.com/conditions-utilisation"
internal const val TERMS_OF_SERVICE_DE = "https://de.lorroza.com/nutzungsbedingungen"
internal const val TERMS_OF_SERVICE_ES = "https://es.lorroza.com/condiciones-de-uso"
internal const val TERMS_OF_SERVICE_IT = "https://it.lorroza.com/termini-del-servizio"
internal const val TERMS_OF_SERVICE_PT = "https://pt.lorroza.com/termos-de-servico"
