package app.thumbnail

/**
 * Source of thumbnails; ApolloThumbnailRepository serves them from the Apollo cache.
 */
interface ThumbnailRepository
