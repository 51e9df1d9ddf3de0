/*
 * Fixed breadcrumb categories; each carries the lowercase string that breadcrumbs record.
 */
package com.privolor.monitoring

enum class BreadcrumbCategory(val s: String) {
    GQL("gql"),
    AUTH("auth"),
    CACHE("cache")
}
