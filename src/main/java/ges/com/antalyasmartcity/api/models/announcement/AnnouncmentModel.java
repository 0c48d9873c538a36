package ges.com.antalyasmartcity.api.models.announcement;

import ges.com.antalyasmartcity.api.models.transport.announcements.TransportAnnouncementsModel;

/**
 * One city announcement from result.announcements, cached per category. It has the shape of its
 * transport sibling, TransportAnnouncementsModel; the id opens the announcement detail.
 */
public class AnnouncmentModel extends TransportAnnouncementsModel {
}
