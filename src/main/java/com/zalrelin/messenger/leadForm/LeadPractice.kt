/*
 * Maps practice-type and practice-category enum constants to the display strings shown for them,
 * and orders a category's practice types alphabetically by those strings. Both `when` expressions
 * are used as values and have no else branch, so each constant must be listed. Adding a constant
 * to either enum stops compilation until a label is added here. sortedPracticeTypes sorts by
 * practiceTypeLabel, so changing a label also moves that entry in every list sorted through it.
 */
package com.zalrelin.messenger.leadForm

import com.zalrelin.messenger.domain.apollo.type.LeadPracticeType

/**
 * The label text is written out by hand rather than derived from the constant name, and a few
 * labels differ from their names. That matters because ordering follows the label.
 */
fun LeadPracticeType.practiceTypeLabel(): String = when (this) {
    LeadPracticeType.ACUPUNCTURE -> "Acupuncture"
    LeadPracticeType.ADOLESCENT_MEDICINE -> "Adolescent Medicine"
    LeadPracticeType.ALLERGY_AND_IMMUNOLOGY -> "Allergy and Immunology"
    LeadPracticeType.ANESTHESIOLOGY -> "Anesthesiology"
    LeadPracticeType.BEHAVIORAL_MEDICINE -> "Behavioral Medicine"
    LeadPracticeType.BUSINESS -> "Business"
    LeadPracticeType.CARDIOLOGY -> "Cardiology"
    LeadPracticeType.CARDIOTHORACIC_SURGERY -> "Cardiothoracic Surgery"
    LeadPracticeType.CHIROPRACTIC -> "Chiropractic"
    LeadPracticeType.CLINICAL_INFORMATICS -> "Clinical Informatics"
    LeadPracticeType.COLORECTAL_SURGERY -> "Colorectal Surgery"
    LeadPracticeType.COSMETIC -> "Cosmetic"
    LeadPracticeType.CRITICAL_CARE -> "Critical Care"
    LeadPracticeType.DENTISTRY -> "Dentistry"
    LeadPracticeType.DERMATOLOGIC_SURGERY -> "Dermatologic Surgery"
    LeadPracticeType.DERMATOLOGY -> "Dermatology"
    LeadPracticeType.DIET_AND_NUTRITION -> "Diet and Nutrition"
    LeadPracticeType.DOULA -> "Doula"
    // The abbreviation is spelled out, so this entry sorts under "Di", between "Diet and
    // Nutrition" and "Doula".
    LeadPracticeType.DPC -> "Direct Primary Care (DPC)"
    LeadPracticeType.EMERGENCY_MEDICINE -> "Emergency Medicine"
    LeadPracticeType.ENDOCRINOLOGY -> "Endocrinology"
    LeadPracticeType.FAMILY_MEDICINE -> "Family Medicine"
    LeadPracticeType.GASTROENTEROLOGY -> "Gastroenterology"
    LeadPracticeType.GENERAL_PEDIATRICS -> "General Pediatrics"
    LeadPracticeType.GENERAL_SURGERY -> "General Surgery"
    LeadPracticeType.GERIATRICS -> "Geriatrics"
    LeadPracticeType.HAND_SURGERY -> "Hand Surgery"
    LeadPracticeType.HEMATOLOGY_AND_ONCOLOGY -> "Hematology and Oncology"
    LeadPracticeType.HOME_HEALTH -> "Home Health"
    LeadPracticeType.HOSPICE_AND_PALLIATIVE_CARE -> "Hospice and Palliative Care"
    LeadPracticeType.INFECTIOUS_DISEASE -> "Infectious Disease"
    LeadPracticeType.INTEGRATIVE_AND_FUNCTIONAL_MEDICINE -> "Integrative and Functional Medicine"
    LeadPracticeType.INTERNAL_MEDICINE -> "Internal Medicine"
    LeadPracticeType.INTERVENTIONAL_RADIOLOGY -> "Interventional Radiology"
    LeadPracticeType.LABORATORY_SERVICES -> "Laboratory Services"
    LeadPracticeType.LACTATION -> "Lactation"
    LeadPracticeType.LONG_TERM_CARE_FACILITY -> "Long-Term Care Facility"
    LeadPracticeType.MASSAGE_THERAPY -> "Massage Therapy"
    LeadPracticeType.MEDICAL_GENETICS -> "Medical Genetics"
    // The label does not match the constant name. In sorted lists this type lands among the T
    // entries, after "Surgical Oncology", not among the M entries.
    LeadPracticeType.MENTAL_HEALTH -> "Therapy and Psychology"
    LeadPracticeType.MIDWIFERY -> "Midwifery"
    LeadPracticeType.MULTISPECIALTY -> "Multispecialty"
    LeadPracticeType.NEONATAL_MEDICINE -> "Neonatal Medicine"
    LeadPracticeType.NEPHROLOGY -> "Nephrology"
    LeadPracticeType.NEUROLOGY -> "Neurology"
    LeadPracticeType.NEUROSURGERY -> "Neurosurgery"
    LeadPracticeType.NUCLEAR_MEDICINE -> "Nuclear Medicine"
    LeadPracticeType.OBESITY_AND_WEIGHT_LOSS -> "Obesity and Weight Loss"
    LeadPracticeType.OBSTETRICS_AND_GYNECOLOGY -> "Obstetrics and Gynecology"
    LeadPracticeType.OCCUPATIONAL_MEDICINE -> "Occupational Medicine"
    LeadPracticeType.OCCUPATIONAL_THERAPY -> "Occupational Therapy"
    LeadPracticeType.OPHTHALMOLOGY -> "Ophthalmology"
    LeadPracticeType.OPTOMETRY -> "Optometry"
    LeadPracticeType.ORAL_AND_MAXILLOFACIAL_SURGERY -> "Oral and Maxillofacial Surgery"
    LeadPracticeType.ORTHODONTICS -> "Orthodontics"
    LeadPracticeType.ORTHOPEDIC_SURGERY -> "Orthopedic Surgery"
    LeadPracticeType.OTHER -> "Other"
    LeadPracticeType.OTOLARYNGOLOGY -> "Otolaryngology"
    LeadPracticeType.PAIN_MEDICINE -> "Pain Medicine"
    LeadPracticeType.PATHOLOGY -> "Pathology"
    // Labels that start with "Pediatric " sort ahead of "Pediatrics": at index 9 a space (code 32)
    // is compared with 's' (code 115), so the space comes first.
    LeadPracticeType.PEDIATRIC_ALLERGY_AND_IMMUNOLOGY -> "Pediatric Allergy and Immunology"
    LeadPracticeType.PEDIATRIC_ANESTHESIOLOGY -> "Pediatric Anesthesiology"
    LeadPracticeType.PEDIATRIC_CARDIOLOGY -> "Pediatric Cardiology"
    LeadPracticeType.PEDIATRIC_CRITICAL_CARE -> "Pediatric Critical Care"
    LeadPracticeType.PEDIATRIC_EMERGENCY_MEDICINE -> "Pediatric Emergency Medicine"
    LeadPracticeType.PEDIATRIC_ENDOCRINOLOGY -> "Pediatric Endocrinology"
    LeadPracticeType.PEDIATRIC_GENERAL_SURGERY -> "Pediatric General Surgery"
    // The order of branches in this `when` has no effect on what users see (GENERAL_SURGERY is
    // listed before GASTROENTEROLOGY). Display order comes only from sortedPracticeTypes.
    LeadPracticeType.PEDIATRIC_GASTROENTEROLOGY -> "Pediatric Gastroenterology"
    LeadPracticeType.PEDIATRIC_HEMATOLOGY_AND_ONCOLOGY -> "Pediatric Hematology and Oncology"
    LeadPracticeType.PEDIATRIC_INFECTIOUS_DISEASE -> "Pediatric Infectious Disease"
    LeadPracticeType.PEDIATRIC_NEPHROLOGY -> "Pediatric Nephrology"
    LeadPracticeType.PEDIATRIC_NEUROLOGY -> "Pediatric Neurology"
    LeadPracticeType.PEDIATRIC_ORTHOPEDIC_SURGERY -> "Pediatric Orthopedic Surgery"
    LeadPracticeType.PEDIATRIC_OTOLARYNGOLOGY -> "Pediatric Otolaryngology"
    LeadPracticeType.PEDIATRIC_PSYCHIATRY -> "Pediatric Psychiatry"
    LeadPracticeType.PEDIATRIC_PULMONOLOGY -> "Pediatric Pulmonology"
    LeadPracticeType.PEDIATRIC_RHEUMATOLOGY -> "Pediatric Rheumatology"
    LeadPracticeType.PEDIATRIC_UROLOGY -> "Pediatric Urology"
    LeadPracticeType.PEDIATRICS -> "Pediatrics"
    LeadPracticeType.PHARMACY -> "Pharmacy"
    LeadPracticeType.PHYSICAL_MEDICINE_AND_REHABILITATION -> "Physical Medicine and Rehabilitation"
    LeadPracticeType.PHYSICAL_THERAPY -> "Physical Therapy"
    LeadPracticeType.PLASTIC_SURGERY -> "Plastic Surgery"
    LeadPracticeType.PODIATRY -> "Podiatry"
    LeadPracticeType.PRIMARY_CARE -> "Primary Care"
    LeadPracticeType.PSYCHIATRY -> "Psychiatry"
    LeadPracticeType.PULMONOLOGY -> "Pulmonology"
    LeadPracticeType.RADIATION_ONCOLOGY -> "Radiation Oncology"
    LeadPracticeType.RADIOLOGY -> "Radiology"
    LeadPracticeType.RHEUMATOLOGY -> "Rheumatology"
    LeadPracticeType.SLEEP_MEDICINE -> "Sleep Medicine"
    LeadPracticeType.SPEECH_LANGUAGE_PATHOLOGY -> "Speech-Language Pathology"
    // "Speech Therapy" sorts before "Speech-Language Pathology": at index 6 a space (code 32) is
    // compared with '-' (code 45).
    LeadPracticeType.SPEECH_THERAPY -> "Speech Therapy"
    LeadPracticeType.SPORTS_MEDICINE -> "Sports Medicine"
    LeadPracticeType.SURGERY -> "Surgery"
    LeadPracticeType.SURGICAL_ONCOLOGY -> "Surgical Oncology"
    // UNKNOWN__ is the constant Apollo generates for server values this client build does not
    // know. With an empty label it sorts ahead of every other label and shows as blank text.
    LeadPracticeType.UNKNOWN__ -> ""
    LeadPracticeType.URGENT_CARE -> "Urgent Care"
    LeadPracticeType.UROLOGY -> "Urology"
    LeadPracticeType.VASCULAR_SURGERY -> "Vascular Surgery"
    LeadPracticeType.VETERINARY_MEDICINE -> "Veterinary Medicine"
}

/**
 * Labels for the broader category grouping; each category owns the practiceTypes list that
 * sortedPracticeTypes orders.
 */
fun Controller.ContactItem.categoryLabel(): String = when (this) {
    Controller.ContactItem.PRIMARY_CARE_AND_INTERNAL_MEDICINE -> "Primary Care and Internal Medicine"
    Controller.ContactItem.SURGERY_AND_PROCEDURAL -> "Surgery and Procedural"
    Controller.ContactItem.PEDIATRICS -> "Pediatrics"
    Controller.ContactItem.MENTAL_AND_BEHAVIORAL_HEALTH -> "Mental Behavioral Health"
    Controller.ContactItem.MULTISPECIALTY -> "Multispeciality"
    Controller.ContactItem.OTHER -> "Other"
}

/**
 * Recomputed on every read, returning a new list and leaving practiceTypes untouched. sortedBy is
 * stable and uses case-sensitive String ordering, character by character. Every non-empty label
 * here starts with an uppercase letter, so case never decides the first character.
 */
val Controller.ContactItem.sortedPracticeTypes: List<LeadPracticeType>
    get() = this.practiceTypes.sortedBy { it.practiceTypeLabel() }
