// Names that files of the app import from this package for types declared in another one.
package campaign

typealias CampaignRequest = app.campaign.CampaignRequest
