/*
 * Builds long links locally from the prefix, the encoded target and the optional social tags st,
 * sd and si, and builds short links from those long links.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Part of the Firebase Dynamic Links stand-in: a long link and its builder. */
public class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private SocialMetaTagParameters socialMetaTagParameters;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix.endsWith("/")
                    ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            StringBuilder uri = new StringBuilder(domainUriPrefix).append("/?link=").append(Uri.encode(link.toString()));
            if (socialMetaTagParameters != null) {
                uri.append("&st=").append(Uri.encode(socialMetaTagParameters.title))
                        .append("&sd=").append(Uri.encode(socialMetaTagParameters.description))
                        .append("&si=").append(Uri.encode(socialMetaTagParameters.imageUrl.toString()));
            }
            return new DynamicLink(Uri.parse(uri.toString()));
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            byte[] longLink = buildDynamicLink().getUri().toString().getBytes(StandardCharsets.UTF_8);
            // Unlike Firebase, which asks its service, the short code is the first 12 hex digits
            // of a name-based UUID of the long link, so equal long links give equal codes.
            String code = UUID.nameUUIDFromBytes(longLink).toString().replace("-", "").substring(0, 12);
            return Tasks.forResult(new ShortDynamicLink(Uri.parse(domainUriPrefix + "/" + code)));
        }
    }

    public static class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
