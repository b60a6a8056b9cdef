/*
 * Maps the visit autocomplete search GraphQL response: a list of results, each carrying an id, a
 * title and a subtitle.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class VisitAutocompleteSearchResultPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public List<VisitAutocompleteSearchResult> visitAutocompleteSearch;
    }

    public static class VisitAutocompleteSearchResult {
        public String id;
        public String title;
        public String subtitle;
    }
}
